/*
 * Models one health check of a Consul service as read back from provider output, with required
 * fields as plain values and optional ones as Option. The companion builds a Decoder by pairing
 * each field label, passed through NameUnmangler, with a field decoder in the same order, then
 * hands the pairs and the case class Mirror to Decoder.decoderProduct. Two sets of extension
 * methods let callers pull a single field out of an Output of a check, or of an optional check,
 * without writing the map by hand.
 */
package besom.api.consul.outputs

import besom.types.Output

/**
 * The constructor is private, so values are built inside the companion, here by the decoder
 * through the case class Mirror.
 */
final case class ServiceCheck private (
  checkId: String,
  deregisterCriticalServiceAfter: scala.Option[String],
  headers: scala.Option[List[ServiceCheckHeader]],
  http: scala.Option[String],
  interval: String,
  method: scala.Option[String],
  name: String,
  notes: scala.Option[String],
  status: scala.Option[String],
  tcp: scala.Option[String],
  timeout: String,
  tlsSkipVerify: scala.Option[Boolean]
)

object ServiceCheck {
  import besom.internal.{Decoder, Context}
  import besom.internal.NameUnmangler

  given decoder(using Context): Decoder[ServiceCheck] =
    lazy val labels = List(
      "checkId",
      "deregisterCriticalServiceAfter",
      "headers",
      "http",
      "interval",
      "method",
      "name",
      "notes",
      "status",
      "tcp",
      "timeout",
      "tlsSkipVerify"
    )

    // Decoders are matched to labels by position, so this list must follow the labels and the
    // constructor order: the third entry, for headers, is the Option of List of ServiceCheckHeader
    // decoder.
    lazy val instances = List(
      summon[Decoder[String]],
      summon[Decoder[scala.Option[String]]],
      summon[Decoder[scala.Option[List[ServiceCheckHeader]]]],
      summon[Decoder[scala.Option[String]]],
      summon[Decoder[String]],
      summon[Decoder[scala.Option[String]]],
      summon[Decoder[String]],
      summon[Decoder[scala.Option[String]]],
      summon[Decoder[scala.Option[String]]],
      summon[Decoder[scala.Option[String]]],
      summon[Decoder[String]],
      summon[Decoder[scala.Option[Boolean]]]
    )

    // zip pairs by index and drops extras, so lists of unequal length would silently leave
    // trailing fields without a decoder.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)

    Decoder.decoderProduct[ServiceCheck](summon[scala.deriving.Mirror.ProductOf[ServiceCheck]], nameDecoderPairs)

  /**
   * Each extension maps the Output to one field and keeps that field's own type.
   */
  given outputOps: {} with
    extension (output: Output[ServiceCheck])
      def checkId: Output[String] =
        output.map(_.checkId)
      def deregisterCriticalServiceAfter: Output[scala.Option[String]] =
        output.map(_.deregisterCriticalServiceAfter)
      def headers: Output[scala.Option[List[ServiceCheckHeader]]] =
        output.map(_.headers)
      def http: Output[scala.Option[String]] =
        output.map(_.http)
      def interval: Output[String] =
        output.map(_.interval)
      def method: Output[scala.Option[String]] =
        output.map(_.method)
      def name: Output[String] =
        output.map(_.name)
      def notes: Output[scala.Option[String]] =
        output.map(_.notes)
      def status: Output[scala.Option[String]] =
        output.map(_.status)
      def tcp: Output[scala.Option[String]] =
        output.map(_.tcp)
      def timeout: Output[String] =
        output.map(_.timeout)
      def tlsSkipVerify: Output[scala.Option[Boolean]] =
        output.map(_.tlsSkipVerify)
    end extension

  /**
   * Required fields use map and optional fields use flatMap, so the result is always a single
   * Option: Some(check) with http None gives None, and a None check gives None for every field.
   */
  given optionOutputOps: {} with
    extension (output: Output[scala.Option[ServiceCheck]])
      def checkId: Output[scala.Option[String]] =
        output.map(_.map(_.checkId))
      def deregisterCriticalServiceAfter: Output[scala.Option[String]] =
        output.map(_.flatMap(_.deregisterCriticalServiceAfter))
      def headers: Output[scala.Option[List[ServiceCheckHeader]]] =
        output.map(_.flatMap(_.headers))
      def http: Output[scala.Option[String]] =
        output.map(_.flatMap(_.http))
      def interval: Output[scala.Option[String]] =
        output.map(_.map(_.interval))
      def method: Output[scala.Option[String]] =
        output.map(_.flatMap(_.method))
      def name: Output[scala.Option[String]] =
        output.map(_.map(_.name))
      def notes: Output[scala.Option[String]] =
        output.map(_.flatMap(_.notes))
      def status: Output[scala.Option[String]] =
        output.map(_.flatMap(_.status))
      def tcp: Output[scala.Option[String]] =
        output.map(_.flatMap(_.tcp))
      def timeout: Output[scala.Option[String]] =
        output.map(_.map(_.timeout))
      def tlsSkipVerify: Output[scala.Option[Boolean]] =
        output.map(_.flatMap(_.tlsSkipVerify))
    end extension
}
