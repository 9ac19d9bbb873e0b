/*
 * Holds the arguments of the getPeering lookup as Output values and derives their encoders.
 * peerName is required and partition is optional.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getPeering. */
final case class GetPeeringArgs private (
  partition: Output[Option[String]],
  peerName: Output[String]
)

object GetPeeringArgs:
  /**
   * peerName is required but follows the defaulted partition, so it is usually passed by name, as
   * in GetPeeringArgs(peerName = p).
   */
  def apply(
    partition: Input.Optional[String] = None,
    peerName: Input[String]
  )(using Context): GetPeeringArgs =
    new GetPeeringArgs(
      partition = partition.asOptionOutput(),
      peerName = peerName.asOutput()
    )

  given encoder(using Context): Encoder[GetPeeringArgs] = Encoder.derived[GetPeeringArgs]
  given argsEncoder(using Context): ArgsEncoder[GetPeeringArgs] = ArgsEncoder.derived[GetPeeringArgs]
