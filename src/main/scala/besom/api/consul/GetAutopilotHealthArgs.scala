/*
 * Holds the two optional arguments of the getAutopilotHealth lookup as Output values. They are
 * built only through the companion's apply and serialized by its derived encoders.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getAutopilotHealth. */
final case class GetAutopilotHealthArgs private (
  datacenter: Output[Option[String]],
  servers: Output[Option[List[GetAutopilotHealthServerArgs]]]
)

object GetAutopilotHealthArgs:
  /**
   * Both parameters default to None, so GetAutopilotHealthArgs() is a valid call that yields two
   * Outputs of None.
   */
  def apply(
    datacenter: Input.Optional[String] = None,
    servers: Input.Optional[List[Input[GetAutopilotHealthServerArgs]]] = None
  )(using Context): GetAutopilotHealthArgs =
    new GetAutopilotHealthArgs(
      datacenter = datacenter.asOptionOutput(),
      servers = servers.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetAutopilotHealthArgs] = Encoder.derived[GetAutopilotHealthArgs]
  given argsEncoder(using Context): ArgsEncoder[GetAutopilotHealthArgs] = ArgsEncoder.derived[GetAutopilotHealthArgs]
