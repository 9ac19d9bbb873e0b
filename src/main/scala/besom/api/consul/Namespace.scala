/*
 * Declares the Namespace resource, with its state as Output fields. apply passes the name, args
 * and options to readOrRegisterResource under the namespace type token. The derived
 * ResourceDecoder and the custom-resource Decoder rebuild the class. The extension set lets
 * callers pull single fields out of an Output[Namespace].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** A namespace. */
final case class Namespace private (
  urn: Output[URN],
  id: Output[ResourceId],
  description: Output[Option[String]],
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  partition: Output[Option[String]],
  policyDefaults: Output[Option[List[String]]],
  roleDefaults: Output[Option[List[String]]]
) extends CustomResource

object Namespace extends ResourceCompanion[Namespace]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: NamespaceArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[Namespace] =
    ctx.readOrRegisterResource[Namespace, NamespaceArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Visible only inside besom; apply passes it on each call as the resource type.
   */
  private[besom] def typeToken: ResourceType = "consul:index/namespace:Namespace"

  /**
   * Derived from the case class fields, each of which is an Output filled from resource state.
   */
  given resourceDecoder(using Context): ResourceDecoder[Namespace] =
    besom.internal.ResourceDecoder.derived[Namespace]

  given decoder(using Context): Decoder[Namespace] =
    besom.internal.Decoder.customResourceDecoder[Namespace]

  given outputOps: {} with
    extension (output: Output[Namespace])
      /**
       * Accessors flatMap into each Output field, so none of them returns a nested Output.
       */
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def description: Output[Option[String]] = output.flatMap(_.description)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      /**
       * This is the optional name field read back from the resource state. It is separate from the
       * NonEmptyString name passed to apply.
       */
      def name: Output[Option[String]] = output.flatMap(_.name)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      def policyDefaults: Output[Option[List[String]]] = output.flatMap(_.policyDefaults)
      def roleDefaults: Output[Option[List[String]]] = output.flatMap(_.roleDefaults)
