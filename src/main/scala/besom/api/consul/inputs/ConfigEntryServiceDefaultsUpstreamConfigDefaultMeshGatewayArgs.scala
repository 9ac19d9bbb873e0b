/*
 * Wraps the optional mesh gateway mode string for upstream defaults as an Output; the upstream
 * default config record holds these as list elements.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The mesh gateway mode of the upstreams. */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs private (
  mode: Output[Option[String]]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs:
  def apply(
    mode: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs =
    // The mode is taken as a free string, and no set of allowed values is checked here.
    new ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs(
      mode = mode.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs] = Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs]
