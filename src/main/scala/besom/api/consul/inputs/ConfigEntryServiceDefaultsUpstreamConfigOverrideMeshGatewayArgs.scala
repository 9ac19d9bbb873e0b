/*
 * Wraps an optional mesh gateway mode string as a non-secret Output, built from an optional Input
 * via apply, with derived encoders for serialization.
 */
package besom.api.consul.inputs

final case class ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs private (
  mode: besom.types.Output[Option[String]]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs:
  /**
   * Omitting mode gives None, which becomes an Output holding None.
   */
  def apply(
    mode: besom.types.Input.Optional[String] = None
  )(using besom.types.Context): ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs = new ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs(
    mode = mode.asOptionOutput(isSecret = false)
  )

  // field names are unmangled when encoding as a nested value
  given encoder(using besom.types.Context): besom.types.Encoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs] =
    besom.internal.Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs]

  /**
   * Like encoder above, this needs a Context in scope, so it can only be summoned where one
   * exists.
   */
  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs]
end ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs
