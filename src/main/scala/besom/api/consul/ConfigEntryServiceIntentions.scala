/*
 * Defines the service-intentions configuration entry resource, with its sources, JWT settings and
 * metadata held as optional Outputs. apply registers or reads it through
 * Context.readOrRegisterResource under a fixed type token. The derived decoders rebuild the record
 * from the engine's answer, and the extension methods give field access on an
 * Output[ConfigEntryServiceIntentions].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** The service-intentions configuration entry of a service. */
final case class ConfigEntryServiceIntentions private (
  urn: Output[URN],
  id: Output[ResourceId],
  jwts: Output[Option[List[outputs.ConfigEntryServiceIntentionsJwt]]],
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  sources: Output[Option[List[outputs.ConfigEntryServiceIntentionsSource]]]
) extends CustomResource

object ConfigEntryServiceIntentions extends ResourceCompanion[ConfigEntryServiceIntentions]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: ConfigEntryServiceIntentionsArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[ConfigEntryServiceIntentions] =
    // The Custom variant is supplied when opts is applied, so only custom-resource options are
    // built.
    ctx.readOrRegisterResource[ConfigEntryServiceIntentions, ConfigEntryServiceIntentionsArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * The token must match the provider's exactly.
   */
  private[besom] def typeToken: ResourceType = "consul:index/configEntryServiceIntentions:ConfigEntryServiceIntentions"

  given resourceDecoder(using Context): ResourceDecoder[ConfigEntryServiceIntentions] =
    besom.internal.ResourceDecoder.derived[ConfigEntryServiceIntentions]

  given decoder(using Context): Decoder[ConfigEntryServiceIntentions] =
    besom.internal.Decoder.customResourceDecoder[ConfigEntryServiceIntentions]

  /**
   * flatMap is used because each field is already an Output; map would nest one Output inside
   * another.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceIntentions])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def jwts: Output[Option[List[outputs.ConfigEntryServiceIntentionsJwt]]] = output.flatMap(_.jwts)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      def name: Output[Option[String]] = output.flatMap(_.name)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      def sources: Output[Option[List[outputs.ConfigEntryServiceIntentionsSource]]] = output.flatMap(_.sources)
