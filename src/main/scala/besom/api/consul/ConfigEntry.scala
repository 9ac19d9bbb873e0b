/*
 * Defines a configuration entry resource whose body is carried as a JSON string beside its kind,
 * name, namespace and partition. apply registers or reads it through
 * Context.readOrRegisterResource under a fixed type token, and the derived decoders rebuild it.
 * The extension methods project each field out of an Output[ConfigEntry].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** A configuration entry of any kind, given as JSON. */
final case class ConfigEntry private (
  urn: Output[URN],
  id: Output[ResourceId],
  configJson: Output[Option[String]],
  kind: Output[String],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]]
) extends CustomResource

object ConfigEntry extends ResourceCompanion[ConfigEntry]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: ConfigEntryArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[ConfigEntry] =
    // The Custom variant is supplied when opts is applied, so the default builds plain
    // custom-resource options.
    ctx.readOrRegisterResource[ConfigEntry, ConfigEntryArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  private[besom] def typeToken: ResourceType = "consul:index/configEntry:ConfigEntry"

  given resourceDecoder(using Context): ResourceDecoder[ConfigEntry] =
    besom.internal.ResourceDecoder.derived[ConfigEntry]

  given decoder(using Context): Decoder[ConfigEntry] =
    besom.internal.Decoder.customResourceDecoder[ConfigEntry]

  given outputOps: {} with
    extension (output: Output[ConfigEntry])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def configJson: Output[Option[String]] = output.flatMap(_.configJson)
      /**
       * kind is the only field that is not optional, so it resolves to a plain String.
       */
      def kind: Output[String] = output.flatMap(_.kind)
      def name: Output[Option[String]] = output.flatMap(_.name)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
