/*
 * Describes the record returned by a Consul config-entry lookup, with four required string fields
 * and two optional ones. The decoder builds instances by pairing each field's name with a decoder
 * and handing them to the product decoder along with the case class mirror. Two sets of extension
 * methods let callers reach individual fields through an Output, or through an Output of an
 * optional result.
 */
package besom.api.consul

import besom.internal.Decoder
import besom.types.{
  Context,
  Output
}

import besom.internal.NameUnmangler.unmanglePropertyName

final case class GetConfigEntryResult private(
  configJson: scala.Predef.String,
  id: scala.Predef.String,
  kind: scala.Predef.String,
  name: scala.Predef.String,
  namespace: scala.Option[scala.Predef.String],
  partition: scala.Option[scala.Predef.String]
)

object GetConfigEntryResult:
  final given decoder(using Context): besom.types.Decoder[GetConfigEntryResult] =
    // field names are unmangled and paired with their decoders in declaration order
    lazy val labels = List("configJson", "id", "kind", "name", "namespace", "partition")
    // This order must match the labels and the constructor parameters, or a name gets paired with
    // the wrong decoder.
    lazy val instances: List[Decoder[?]] = List(
      summon[Decoder[scala.Predef.String]],
      summon[Decoder[scala.Predef.String]],
      summon[Decoder[scala.Predef.String]],
      summon[Decoder[scala.Predef.String]],
      summon[Decoder[scala.Option[scala.Predef.String]]],
      summon[Decoder[scala.Option[scala.Predef.String]]]
    )
    // zip stops at the shorter list, so a label without a decoder would be dropped rather than
    // failing.
    lazy val nameDecoderPairs = labels.map(unmanglePropertyName).zip(instances)
    Decoder.decoderProduct(summon[scala.deriving.Mirror.ProductOf[GetConfigEntryResult]], nameDecoderPairs)

  given outputOps: {} with
    extension (output: Output[GetConfigEntryResult])
      def configJson: Output[scala.Predef.String] = output.map(_.configJson)

      def id: Output[scala.Predef.String] = output.map(_.id)

      def kind: Output[scala.Predef.String] = output.map(_.kind)

      def name: Output[scala.Predef.String] = output.map(_.name)

      def namespace: Output[scala.Option[scala.Predef.String]] = output.map(_.namespace)

      def partition: Output[scala.Option[scala.Predef.String]] = output.map(_.partition)

  /**
   * These accessors yield None when the whole result is absent.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetConfigEntryResult]])
      def configJson: Output[Option[scala.Predef.String]] =
        output.map(_.map(_.configJson))

      def id: Output[Option[scala.Predef.String]] = output.map(_.map(_.id))

      def kind: Output[Option[scala.Predef.String]] = output.map(_.map(_.kind))

      def name: Output[Option[scala.Predef.String]] = output.map(_.map(_.name))

      /**
       * flatMap merges an absent result and an absent namespace into a single None, for example
       * Some(result without a namespace) gives None, not Some(None).
       */
      def namespace: Output[Option[scala.Predef.String]] =
        output.map(_.flatMap(_.namespace))

      def partition: Output[Option[scala.Predef.String]] =
        output.map(_.flatMap(_.partition))
