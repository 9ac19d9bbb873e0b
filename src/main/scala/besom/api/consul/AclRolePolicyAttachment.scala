package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/**
 * The `consul.AclRolePolicyAttachment` resource attaches a defined policy to a defined role.
 *
 * ## Example Usage
 *
 * ### Using A Pre-Existing Policy)
 *
 * {{{
 * import besom.*
 * import besom.api.consul
 * val acmeguided = consul.AclPolicy("acmeguided",
 *   name = "acme-guided-policy",
 *   rules = """
 * node_prefix "" {
 *   policy = "read"
 * }
 * service_prefix "acme-" {
 *   policy = "read"
 * }
 * service_prefix "acme-guided-" {
 *   policy = "write"
 * }
 *
 * """)
 * val acmeguidedAclRole = consul.AclRole("acmeguidedAclRole",
 *   name = "acme-guided-role",
 *   policies = List(acmeguided.id))
 * ```
 * }}}
 * ### Using A Templated Policy)
 *
 * {{{
 * import besom.*
 * import besom.api.consul
 * val backendTemplated = consul.AclPolicy("backendTemplated",
 *   name = "backend-templated",
 *   rules = "")
 * val backendTemplatedAclRole = consul.AclRole("backendTemplatedAclRole",
 *   name = "backend-role-templated",
 *   templatedPolicies = List(AclRoleTemplatedPolicy(
 *     templateName = "builtin/service",
 *     templateVariables = AclRoleTemplatedPolicyTemplateVariables(
 *       name = "backend",
 *     ),
 *   )))
 * val backendAclRolePolicyAttachment = consul.AclRolePolicyAttachment("backendAclRolePolicyAttachment",
 *   roleId = backendTemplatedAclRole.id,
 *   policy = "backend-templated")
 * ```
 * }}}
 *
 * @param policy: The name of the policy to be attached
 * @param roleId: The ID of the role the policy will be attached to
 */
final case class AclRolePolicyAttachment private (
  urn: Output[URN],
  id: Output[ResourceId],
  /** The name of the policy to be attached */
  policy: Output[String],
  /** The ID of the role the policy will be attached to */
  roleId: Output[String]
) extends CustomResource

object AclRolePolicyAttachment extends ResourceCompanion[AclRolePolicyAttachment]:
  /**
   * Builds an instance of AclRolePolicyAttachment resource invoking the underlying RPCs.
   *
   * @param name The name of the resource.
   * @param args The arguments to configure the resource with.
   * @param opts Optional resource options.
   */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: AclRolePolicyAttachmentArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[AclRolePolicyAttachment] =
    // Applying opts with the Custom variant makes option builders inside it produce
    // custom-resource options; the resource is then read or registered under typeToken with this
    // name.
    ctx.readOrRegisterResource[AclRolePolicyAttachment, AclRolePolicyAttachmentArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * The engine and provider address the resource by this exact token, so changing it points
   * registration at a different resource type.
   */
  private[besom] def typeToken: ResourceType = "consul:index/aclRolePolicyAttachment:AclRolePolicyAttachment"
  
  /**
   * Derived from the case class fields, so adding or renaming a field changes what is decoded for
   * the resource.
   */
  given resourceDecoder(using Context): ResourceDecoder[AclRolePolicyAttachment] =
    besom.internal.ResourceDecoder.derived[AclRolePolicyAttachment]
  
  given decoder(using Context): Decoder[AclRolePolicyAttachment] =
    besom.internal.Decoder.customResourceDecoder[AclRolePolicyAttachment]

  /**
   * These extensions let callers read fields straight off Output[AclRolePolicyAttachment]. flatMap
   * is used because each field is already an Output, giving Output[String] rather than
   * Output[Output[String]].
   */
  given outputOps: {} with
    extension (output: Output[AclRolePolicyAttachment])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def policy: Output[String] = output.flatMap(_.policy)
      def roleId: Output[String] = output.flatMap(_.roleId)
