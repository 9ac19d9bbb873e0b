package besom.api.consul.outputs

import besom.types.{Context, Output, Decoder}
import besom.internal.NameUnmangler
import scala.deriving.Mirror

/**
 * The constructor is private, so decoding is the way to build an instance.
 */
final case class GetAclAuthMethodNamespaceRule private (
  /**
    * Contains an expression with variable interpolation that is used to compute the namespace
    * a token should be bound to.
    */
  bindNamespace: String,
  /**
    * A `name` or `value` `expression`  selector that matches based on name (`k8s-namespace`)
    * or value (`v1-123456`).
    */
  selector: String,
)

object GetAclAuthMethodNamespaceRule:
  final given decoder(using Context): Decoder[GetAclAuthMethodNamespaceRule] =
    lazy val labels = List(
      "bindNamespace",
      "selector",
    )
    lazy val instances = List(
      summon[Decoder[String]],
      summon[Decoder[String]],
    )
    // Labels and decoders are paired by position, so both lists must follow the case class field
    // order. Reordering a field would decode a value into the wrong slot.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)
    besom.internal.Decoder.decoderProduct(summon[Mirror.ProductOf[GetAclAuthMethodNamespaceRule]], nameDecoderPairs)

  given outputOps: {} with
    extension (output: Output[GetAclAuthMethodNamespaceRule])
      def bindNamespace: Output[String] = output.map(_.bindNamespace)
      def selector: Output[String] = output.map(_.selector)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclAuthMethodNamespaceRule]])
      /**
       * A None rule stays None here instead of failing the output.
       */
      def bindNamespace: Output[Option[String]] = output.map(_.map(_.bindNamespace))
      def selector: Output[Option[String]] = output.map(_.map(_.selector))
