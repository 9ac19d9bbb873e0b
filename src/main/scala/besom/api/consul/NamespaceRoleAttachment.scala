/*
 * Declares the NamespaceRoleAttachment resource, with two required fields besides urn and id.
 * apply hands the name, args and options to readOrRegisterResource under the type token. The
 * derived decoders rebuild the case class, and the extension set exposes each field from an Output
 * of the resource.
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** Attaches a role to a namespace as a default role. */
final case class NamespaceRoleAttachment private (
  urn: Output[URN],
  id: Output[ResourceId],
  namespace: Output[String],
  role: Output[String]
) extends CustomResource

object NamespaceRoleAttachment extends ResourceCompanion[NamespaceRoleAttachment]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: NamespaceRoleAttachmentArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[NamespaceRoleAttachment] =
    ctx.readOrRegisterResource[NamespaceRoleAttachment, NamespaceRoleAttachmentArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Visible only inside besom; apply uses it as the resource type on every call.
   */
  private[besom] def typeToken: ResourceType = "consul:index/namespaceRoleAttachment:NamespaceRoleAttachment"

  /**
   * Derived from the case class, so namespace and role are filled as Outputs from resource state.
   */
  given resourceDecoder(using Context): ResourceDecoder[NamespaceRoleAttachment] =
    besom.internal.ResourceDecoder.derived[NamespaceRoleAttachment]

  /**
   * Decodes this resource when it appears inside other decoded values.
   */
  given decoder(using Context): Decoder[NamespaceRoleAttachment] =
    besom.internal.Decoder.customResourceDecoder[NamespaceRoleAttachment]

  given outputOps: {} with
    extension (output: Output[NamespaceRoleAttachment])
      /**
       * flatMap unwraps each Output field, so the result resolves once both the resource and that
       * field are known.
       */
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      /**
       * namespace and role are plain Strings here, not Options, so callers get a value once the
       * Output resolves.
       */
      def namespace: Output[String] = output.flatMap(_.namespace)
      def role: Output[String] = output.flatMap(_.role)
