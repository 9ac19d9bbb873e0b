/*
 * Describes a failover target of a prepared query as two optional Outputs with derived encoders;
 * apply is the only way to build one.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A failover target of a prepared query. */
final case class PreparedQueryFailoverTargetArgs private (
  datacenter: Output[Option[String]],
  peer: Output[Option[String]]
)

object PreparedQueryFailoverTargetArgs:
  /**
   * Both parameters default to None, so apply() yields a target whose datacenter and peer both
   * hold None.
   */
  def apply(
    datacenter: Input.Optional[String] = None,
    peer: Input.Optional[String] = None
  )(using Context): PreparedQueryFailoverTargetArgs =
    new PreparedQueryFailoverTargetArgs(
      datacenter = datacenter.asOptionOutput(),
      peer = peer.asOptionOutput()
    )

  given encoder(using Context): Encoder[PreparedQueryFailoverTargetArgs] = Encoder.derived[PreparedQueryFailoverTargetArgs]
  given argsEncoder(using Context): ArgsEncoder[PreparedQueryFailoverTargetArgs] = ArgsEncoder.derived[PreparedQueryFailoverTargetArgs]
