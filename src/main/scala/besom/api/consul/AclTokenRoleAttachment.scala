package besom.api.consul

import besom.internal.*

/**
 * The constructor is private, so instances come only from apply or the decoders.
 */
final case class AclTokenRoleAttachment private (
  urn: besom.types.Output[besom.types.URN],
  id: besom.types.Output[besom.types.ResourceId],

  /**
   * The ACL roll that will be attached to the token.
   */
  role: besom.types.Output[String],
  /**
   * The ACL token that is having the role attached.
   */
  tokenId: besom.types.Output[String]
) extends CustomResource

object AclTokenRoleAttachment extends ResourceCompanion[AclTokenRoleAttachment]:
  /**
   * opts is a context function, supplied the Custom variant before registration.
   */
  def apply(using ctx: besom.types.Context)(
    name: besom.util.NonEmptyString,
    args: AclTokenRoleAttachmentArgs,
    opts: besom.ResourceOptsVariant.Custom ?=> besom.CustomResourceOptions = besom.CustomResourceOptions()
  ): besom.types.Output[AclTokenRoleAttachment] =
    ctx.readOrRegisterResource[AclTokenRoleAttachment, AclTokenRoleAttachmentArgs]("consul:index/aclTokenRoleAttachment:AclTokenRoleAttachment", name, args, opts(using besom.ResourceOptsVariant.Custom))

  /**
   * Must match the type string passed to readOrRegisterResource in apply exactly; both name the
   * same provider resource type.
   */
  private[besom] def typeToken: besom.types.ResourceType = "consul:index/aclTokenRoleAttachment:AclTokenRoleAttachment"

  given resourceDecoder(using besom.types.Context): besom.types.ResourceDecoder[AclTokenRoleAttachment] =
    besom.internal.ResourceDecoder.derived[AclTokenRoleAttachment]

  given decoder(using besom.types.Context): besom.types.Decoder[AclTokenRoleAttachment] =
    besom.internal.Decoder.customResourceDecoder[AclTokenRoleAttachment]

  given outputOps: {} with
    extension (output: besom.types.Output[AclTokenRoleAttachment])
      /**
       * Each field is itself an Output, so flatMap avoids a nested Output.
       */
      def urn: besom.types.Output[besom.types.URN] = output.flatMap(_.urn)
      def id: besom.types.Output[besom.types.ResourceId] = output.flatMap(_.id)
      /**
       * The ACL roll that will be attached to the token.
       */
      def role: besom.types.Output[String] = output.flatMap(_.role)
      /**
       * The ACL token that is having the role attached.
       */
      def tokenId: besom.types.Output[String] = output.flatMap(_.tokenId)
