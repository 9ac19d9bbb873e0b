/*
 * Defines the ACL binding rule resource: an immutable record whose every property is an Output
 * filled once the engine resolves the resource. apply hands the name, args and options to
 * Context.readOrRegisterResource under a fixed type token. The derived decoders build the record
 * from the engine's answer. The extension methods let an Output[AclBindingRule] be read field by
 * field without unwrapping it first.
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** An ACL binding rule of an auth method. */
final case class AclBindingRule private (
  urn: Output[URN],
  id: Output[ResourceId],
  authMethod: Output[String],
  bindName: Output[String],
  bindType: Output[String],
  bindVars: Output[Option[outputs.AclBindingRuleBindVars]],
  description: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  selector: Output[Option[String]]
) extends CustomResource

object AclBindingRule extends ResourceCompanion[AclBindingRule]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: AclBindingRuleArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[AclBindingRule] =
    // opts is a context function; applying it with the Custom variant builds custom-resource
    // options, and the default applies none.
    ctx.readOrRegisterResource[AclBindingRule, AclBindingRuleArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * The token identifies the resource type to the provider and must match the provider's token
   * exactly, or registration targets a different type.
   */
  private[besom] def typeToken: ResourceType = "consul:index/aclBindingRule:AclBindingRule"

  given resourceDecoder(using Context): ResourceDecoder[AclBindingRule] =
    besom.internal.ResourceDecoder.derived[AclBindingRule]

  given decoder(using Context): Decoder[AclBindingRule] =
    besom.internal.Decoder.customResourceDecoder[AclBindingRule]

  /**
   * flatMap is used because each field is itself an Output, so map would give a nested
   * Output[Output[...]].
   */
  given outputOps: {} with
    extension (output: Output[AclBindingRule])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def authMethod: Output[String] = output.flatMap(_.authMethod)
      def bindName: Output[String] = output.flatMap(_.bindName)
      def bindType: Output[String] = output.flatMap(_.bindType)
      def bindVars: Output[Option[outputs.AclBindingRuleBindVars]] = output.flatMap(_.bindVars)
      def description: Output[Option[String]] = output.flatMap(_.description)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      def selector: Output[Option[String]] = output.flatMap(_.selector)
