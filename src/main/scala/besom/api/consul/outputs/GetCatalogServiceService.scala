/*
 * Models one service entry from a Consul catalog lookup as an immutable record of fourteen fields,
 * mostly strings, and exposes it through Besom Output values. The given decoder pairs each
 * property name with a field decoder and hands those pairs, with the case class's product mirror,
 * to Decoder.decoderProduct, which builds the record. Two extension givens then let callers read
 * any field straight from an Output of the record, or of an optional record, by mapping over the
 * wrapped value.
 */
package besom.api.consul.outputs

import besom.types.{Output, Decoder, Context}
import besom.internal.NameUnmangler

/**
 * The constructor is private, so instances come from the companion, here through the decoder; port
 * and the index fields are kept as strings, not numbers.
 */
final case class GetCatalogServiceService private(
  address: String,
  createIndex: String,
  enableTagOverride: String,
  id: String,
  meta: Map[String, String],
  modifyIndex: String,
  name: String,
  nodeAddress: String,
  nodeId: String,
  nodeMeta: Map[String, String],
  nodeName: String,
  port: String,
  taggedAddresses: Map[String, String],
  tags: List[String]
)

object GetCatalogServiceService:
  final given decoder(using Context): Decoder[GetCatalogServiceService] =
    import besom.internal.Decoder.given
    // Labels must follow the case class field order exactly, because the pairing below matches
    // them to decoders by position.
    lazy val labels = List(
      "address",
      "createIndex",
      "enableTagOverride",
      "id",
      "meta",
      "modifyIndex",
      "name",
      "nodeAddress",
      "nodeId",
      "nodeMeta",
      "nodeName",
      "port",
      "taggedAddresses",
      "tags",
    )
    // Position i decodes field i, so the fifth entry reads meta as a map and the fourteenth reads
    // tags as a list; both lists hold 14 entries, and zip would drop any surplus if the lengths
    // differed.
    lazy val instances = List(
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[Map[String, String]]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[Map[String, String]]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[Map[String, String]]],
      summon[Decoder[List[String]]],
    )

    // property names are unmangled before being paired with their decoders
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)

    // The mirror supplies the constructor, so decoded values fill the fields in the same
    // positional order as the pairs.
    besom.internal.Decoder.decoderProduct(
      summon[scala.deriving.Mirror.ProductOf[GetCatalogServiceService]],
      nameDecoderPairs
    )

  given outputOps: {} with
    extension (output: Output[GetCatalogServiceService])
      def address: Output[String] = output.map(_.address)
      def createIndex: Output[String] = output.map(_.createIndex)
      def enableTagOverride: Output[String] = output.map(_.enableTagOverride)
      def id: Output[String] = output.map(_.id)
      def meta: Output[Map[String, String]] = output.map(_.meta)
      def modifyIndex: Output[String] = output.map(_.modifyIndex)
      def name: Output[String] = output.map(_.name)
      def nodeAddress: Output[String] = output.map(_.nodeAddress)
      def nodeId: Output[String] = output.map(_.nodeId)
      def nodeMeta: Output[Map[String, String]] = output.map(_.nodeMeta)
      def nodeName: Output[String] = output.map(_.nodeName)
      def port: Output[String] = output.map(_.port)
      def taggedAddresses: Output[Map[String, String]] = output.map(_.taggedAddresses)
      def tags: Output[List[String]] = output.map(_.tags)
  end outputOps

  /**
   * A None stays None here, so port on an Output of None yields an Output of None instead of
   * failing.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetCatalogServiceService]])
      def address: Output[Option[String]] = output.map(_.map(_.address))
      def createIndex: Output[Option[String]] = output.map(_.map(_.createIndex))
      def enableTagOverride: Output[Option[String]] = output.map(_.map(_.enableTagOverride))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def meta: Output[Option[Map[String, String]]] = output.map(_.map(_.meta))
      def modifyIndex: Output[Option[String]] = output.map(_.map(_.modifyIndex))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def nodeAddress: Output[Option[String]] = output.map(_.map(_.nodeAddress))
      def nodeId: Output[Option[String]] = output.map(_.map(_.nodeId))
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.map(_.nodeMeta))
      def nodeName: Output[Option[String]] = output.map(_.map(_.nodeName))
      def port: Output[Option[String]] = output.map(_.map(_.port))
      def taggedAddresses: Output[Option[Map[String, String]]] = output.map(_.map(_.taggedAddresses))
      def tags: Output[Option[List[String]]] = output.map(_.map(_.tags))
  end optionOutputOps
