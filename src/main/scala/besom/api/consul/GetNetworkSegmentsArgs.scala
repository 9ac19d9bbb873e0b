/*
 * Holds optional datacenter and token arguments as outputs, built by a factory that marks only the
 * token secret, with derived encoders for serializing them.
 */
package besom.api.consul

final case class GetNetworkSegmentsArgs private (
  datacenter: besom.types.Output[Option[String]],
  token: besom.types.Output[Option[String]]
)

object GetNetworkSegmentsArgs:
  def apply(
    datacenter: besom.types.Input.Optional[String] = None,
    token: besom.types.Input.Optional[String] = None
  )(using besom.types.Context): GetNetworkSegmentsArgs =
    // Both inputs default to None, and the token alone gets isSecret true.
    new GetNetworkSegmentsArgs(
      datacenter = datacenter.asOptionOutput(isSecret = false),
      token = token.asOptionOutput(isSecret = true)
    )

  given encoder(using besom.types.Context): besom.types.Encoder[GetNetworkSegmentsArgs] =
    besom.internal.Encoder.derived[GetNetworkSegmentsArgs]

  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[GetNetworkSegmentsArgs] =
    besom.internal.ArgsEncoder.derived[GetNetworkSegmentsArgs]
