/*
 * Holds the required address list and port of a destination as Outputs, encoded for the provider
 * through the derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A destination of a terminating-gateway service. */
final case class ConfigEntryServiceDefaultsDestinationArgs private (
  addresses: Output[List[String]],
  port: Output[Int]
)

object ConfigEntryServiceDefaultsDestinationArgs:
  def apply(
    addresses: Input[List[Input[String]]],
    port: Input[Int]
  )(using Context): ConfigEntryServiceDefaultsDestinationArgs =
    // Both fields are required, so asOutput is used and there is no None case; each address may be
    // an Output before it is gathered into one list.
    new ConfigEntryServiceDefaultsDestinationArgs(
      addresses = addresses.asOutput(),
      port = port.asOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsDestinationArgs] = Encoder.derived[ConfigEntryServiceDefaultsDestinationArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsDestinationArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsDestinationArgs]
