/*
 * Holds the two optional arguments of the getPeerings lookup as Output values, built through the
 * companion's apply and serialized by derived encoders.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getPeerings. */
final case class GetPeeringsArgs private (
  partition: Output[Option[String]],
  peers: Output[Option[List[GetPeeringsPeerArgs]]]
)

object GetPeeringsArgs:
  /**
   * Both parameters default to None, so GetPeeringsArgs() is valid. peers takes a list of Inputs,
   * so each entry may itself be an Output.
   */
  def apply(
    partition: Input.Optional[String] = None,
    peers: Input.Optional[List[Input[GetPeeringsPeerArgs]]] = None
  )(using Context): GetPeeringsArgs =
    new GetPeeringsArgs(
      partition = partition.asOptionOutput(),
      peers = peers.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetPeeringsArgs] = Encoder.derived[GetPeeringsArgs]
  given argsEncoder(using Context): ArgsEncoder[GetPeeringsArgs] = ArgsEncoder.derived[GetPeeringsArgs]
