/*
 * Decodes a peer record into an immutable case class and adds field accessors for values held in
 * an Output. The given decoder pairs each field label, passed through NameUnmangler, with a
 * decoder for that field's type, then hands the pairs and the class's Mirror to
 * Decoder.decoderProduct. Two extension givens let callers read single fields straight from an
 * Output of a peer or of an optional peer, mapping inside the wrapper.
 */
package besom.api.consul.outputs

import besom.internal.{Decoder, Context, Output, NameUnmangler}
/**
 * The constructor is private, so code outside the companion gets values only through the decoder.
 */
final case class GetPeeringsPeer private (
  deletedAt: String,
  id: String,
  meta: Map[String, String],
  name: String,
  partition: String,
  peerCaPems: List[String],
  peerId: String,
  peerServerAddresses: List[String],
  peerServerName: String,
  state: String,
)
object GetPeeringsPeer:
  given decoder(using Context): Decoder[GetPeeringsPeer] =
    // Labels must stay in the same order as the case class fields and as the instances list, since
    // a shifted entry pairs a name with the wrong decoder.
    lazy val labels = List(
      "deletedAt",
      "id",
      "meta",
      "name",
      "partition",
      "peerCaPems",
      "peerId",
      "peerServerAddresses",
      "peerServerName",
      "state",
    )
    lazy val instances = List(
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[Map[String, String]]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[List[String]]],
      summon[Decoder[String]],
      summon[Decoder[List[String]]],
      summon[Decoder[String]],
      summon[Decoder[String]],
    )
    // zip pairs by position and silently drops the extras of the longer list, so a new field needs
    // an entry in both lists.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)
    Decoder.decoderProduct(summon[scala.deriving.Mirror.ProductOf[GetPeeringsPeer]], nameDecoderPairs)

  given outputOps: AnyRef with
    extension (output: Output[GetPeeringsPeer])
      def deletedAt: Output[String] = output.map(_.deletedAt)
      def id: Output[String]        = output.map(_.id)
      def meta: Output[Map[String, String]] = output.map(_.meta)
      def name: Output[String]               = output.map(_.name)
      def partition: Output[String]          = output.map(_.partition)
      def peerCaPems: Output[List[String]]   = output.map(_.peerCaPems)
      def peerId: Output[String]             = output.map(_.peerId)
      def peerServerAddresses: Output[List[String]] = output.map(_.peerServerAddresses)
      def peerServerName: Output[String]            = output.map(_.peerServerName)
      def state: Output[String]                     = output.map(_.state)
    end extension

  /**
   * A None stays None, so calling id on an Output holding None gives an Output holding None.
   */
  given optionOutputOps: AnyRef with
    extension (output: Output[Option[GetPeeringsPeer]])
      def deletedAt: Output[Option[String]] = output.map(_.map(_.deletedAt))
      def id: Output[Option[String]]        = output.map(_.map(_.id))
      def meta: Output[Option[Map[String, String]]] = output.map(_.map(_.meta))
      def name: Output[Option[String]]               = output.map(_.map(_.name))
      def partition: Output[Option[String]]          = output.map(_.map(_.partition))
      def peerCaPems: Output[Option[List[String]]]   = output.map(_.map(_.peerCaPems))
      def peerId: Output[Option[String]]             = output.map(_.map(_.peerId))
      def peerServerAddresses: Output[Option[List[String]]] = output.map(_.map(_.peerServerAddresses))
      def peerServerName: Output[Option[String]]            = output.map(_.map(_.peerServerName))
      def state: Output[Option[String]]                     = output.map(_.map(_.state))
    end extension
end GetPeeringsPeer
