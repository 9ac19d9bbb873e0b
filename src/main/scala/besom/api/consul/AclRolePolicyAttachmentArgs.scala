/*
 * Holds the two required arguments of a role policy attachment, each lifted to an Output by apply.
 * The derived encoders serialize these fields when the resource is registered.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of an AclRolePolicyAttachment. */
final case class AclRolePolicyAttachmentArgs private (
  policy: Output[String],
  roleId: Output[String]
)

object AclRolePolicyAttachmentArgs:
  def apply(
    policy: Input[String],
    roleId: Input[String]
  )(using Context): AclRolePolicyAttachmentArgs =
    // asOutput accepts either a plain value or an existing Output.
    new AclRolePolicyAttachmentArgs(
      policy = policy.asOutput(),
      roleId = roleId.asOutput()
    )

  given encoder(using Context): Encoder[AclRolePolicyAttachmentArgs] = Encoder.derived[AclRolePolicyAttachmentArgs]
  given argsEncoder(using Context): ArgsEncoder[AclRolePolicyAttachmentArgs] = ArgsEncoder.derived[AclRolePolicyAttachmentArgs]
