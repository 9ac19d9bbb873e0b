/*
 * Holds an ACL token role's id and name as Outputs, built only through apply and serialized by
 * derived encoders.
 */
package besom.api.consul.inputs

import besom.*

final case class GetAclTokenRoleArgs private(
  id: Output[String],
  name: Output[String]
)
object GetAclTokenRoleArgs:
  /**
   * The private constructor makes this the only way in, so every Input is lifted to an Output.
   */
  def apply(id: Input[String], name: Input[String])(using Context): GetAclTokenRoleArgs =
    new GetAclTokenRoleArgs(
      id = id.asOutput(),
      name = name.asOutput()
    )

  given encoder(using Context): Encoder[GetAclTokenRoleArgs] = Encoder.derived
  given argsEncoder(using Context): ArgsEncoder[GetAclTokenRoleArgs] = ArgsEncoder.derived
