/*
 * Holds a required dialed-directly flag and an outbound listener port as Outputs for the provider.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The transparent proxy settings of a service. */
final case class ConfigEntryServiceDefaultsTransparentProxyArgs private (
  dialedDirectly: Output[Boolean],
  outboundListenerPort: Output[Int]
)

object ConfigEntryServiceDefaultsTransparentProxyArgs:
  /**
   * No defaults are given, so both values must be passed; the constructor is private, so this is
   * where the inputs become Outputs.
   */
  def apply(
    dialedDirectly: Input[Boolean],
    outboundListenerPort: Input[Int]
  )(using Context): ConfigEntryServiceDefaultsTransparentProxyArgs =
    // asOutput accepts either a plain value or an Output.
    new ConfigEntryServiceDefaultsTransparentProxyArgs(
      dialedDirectly = dialedDirectly.asOutput(),
      outboundListenerPort = outboundListenerPort.asOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsTransparentProxyArgs] = Encoder.derived[ConfigEntryServiceDefaultsTransparentProxyArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsTransparentProxyArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsTransparentProxyArgs]
