/*
 * Holds the two required arguments of a token role attachment. apply lifts each input to an
 * Output, and the derived encoders serialize the fields for registration.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of an AclTokenRoleAttachment. */
final case class AclTokenRoleAttachmentArgs private (
  role: Output[String],
  tokenId: Output[String]
)

object AclTokenRoleAttachmentArgs:
  def apply(
    role: Input[String],
    tokenId: Input[String]
  )(using Context): AclTokenRoleAttachmentArgs =
    new AclTokenRoleAttachmentArgs(
      role = role.asOutput(),
      tokenId = tokenId.asOutput()
    )

  given encoder(using Context): Encoder[AclTokenRoleAttachmentArgs] = Encoder.derived[AclTokenRoleAttachmentArgs]
  given argsEncoder(using Context): ArgsEncoder[AclTokenRoleAttachmentArgs] = ArgsEncoder.derived[AclTokenRoleAttachmentArgs]
