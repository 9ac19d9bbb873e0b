/*
 * Models decoded transparent proxy settings with two required fields, plus a derived decoder and
 * accessors for Outputs of the value and of an Option of it.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The transparent proxy settings of a service. */
final case class ConfigEntryServiceDefaultsTransparentProxy private (
  dialedDirectly: Boolean,
  outboundListenerPort: Int
)

object ConfigEntryServiceDefaultsTransparentProxy:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsTransparentProxy] = Decoder.derived[ConfigEntryServiceDefaultsTransparentProxy]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsTransparentProxy])
      def dialedDirectly: Output[Boolean] = output.map(_.dialedDirectly)
      def outboundListenerPort: Output[Int] = output.map(_.outboundListenerPort)

  /**
   * Both fields are plain values, so each accessor uses map and wraps the result in an Option,
   * which is None when the outer value is None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsTransparentProxy]])
      def dialedDirectly: Output[Option[Boolean]] = output.map(_.map(_.dialedDirectly))
      def outboundListenerPort: Output[Option[Int]] = output.map(_.map(_.outboundListenerPort))
