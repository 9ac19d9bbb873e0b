/*
 * Defines the service-defaults configuration entry resource, with protocol and exposes required
 * and every other setting optional, all held as Outputs. apply hands name, args and options to
 * Context.readOrRegisterResource under a fixed type token. The derived decoders rebuild the
 * record, and the extension methods let each field be read from an
 * Output[ConfigEntryServiceDefaults], chained with flatMap because each field is already an
 * Output.
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** The service-defaults configuration entry of a service. */
final case class ConfigEntryServiceDefaults private (
  urn: Output[URN],
  id: Output[ResourceId],
  balanceInboundConnections: Output[Option[String]],
  destinations: Output[Option[List[outputs.ConfigEntryServiceDefaultsDestination]]],
  envoyExtensions: Output[Option[List[outputs.ConfigEntryServiceDefaultsEnvoyExtension]]],
  exposes: Output[List[outputs.ConfigEntryServiceDefaultsExpose]],
  externalSni: Output[Option[String]],
  localConnectTimeoutMs: Output[Option[Int]],
  localRequestTimeoutMs: Output[Option[Int]],
  maxInboundConnections: Output[Option[Int]],
  meshGateways: Output[Option[List[outputs.ConfigEntryServiceDefaultsMeshGateway]]],
  meta: Output[Option[Map[String, String]]],
  mode: Output[Option[String]],
  mutualTlsMode: Output[Option[String]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  protocol: Output[String],
  transparentProxies: Output[Option[List[outputs.ConfigEntryServiceDefaultsTransparentProxy]]],
  upstreamConfigs: Output[Option[List[outputs.ConfigEntryServiceDefaultsUpstreamConfig]]]
) extends CustomResource

object ConfigEntryServiceDefaults extends ResourceCompanion[ConfigEntryServiceDefaults]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: ConfigEntryServiceDefaultsArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[ConfigEntryServiceDefaults] =
    // The type arguments tie this registration to the args encoder and to the resource decoders
    // below.
    ctx.readOrRegisterResource[ConfigEntryServiceDefaults, ConfigEntryServiceDefaultsArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Must equal the provider's token for this resource exactly; any other string registers a
   * different type.
   */
  private[besom] def typeToken: ResourceType = "consul:index/configEntryServiceDefaults:ConfigEntryServiceDefaults"

  given resourceDecoder(using Context): ResourceDecoder[ConfigEntryServiceDefaults] =
    besom.internal.ResourceDecoder.derived[ConfigEntryServiceDefaults]

  given decoder(using Context): Decoder[ConfigEntryServiceDefaults] =
    besom.internal.Decoder.customResourceDecoder[ConfigEntryServiceDefaults]

  /**
   * The extensions mirror the constructor fields one to one, so a field added to the record needs
   * a matching extension here.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaults])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def balanceInboundConnections: Output[Option[String]] = output.flatMap(_.balanceInboundConnections)
      def destinations: Output[Option[List[outputs.ConfigEntryServiceDefaultsDestination]]] = output.flatMap(_.destinations)
      def envoyExtensions: Output[Option[List[outputs.ConfigEntryServiceDefaultsEnvoyExtension]]] = output.flatMap(_.envoyExtensions)
      /**
       * Resolves to a bare List, matching the required field.
       */
      def exposes: Output[List[outputs.ConfigEntryServiceDefaultsExpose]] = output.flatMap(_.exposes)
      def externalSni: Output[Option[String]] = output.flatMap(_.externalSni)
      def localConnectTimeoutMs: Output[Option[Int]] = output.flatMap(_.localConnectTimeoutMs)
      def localRequestTimeoutMs: Output[Option[Int]] = output.flatMap(_.localRequestTimeoutMs)
      def maxInboundConnections: Output[Option[Int]] = output.flatMap(_.maxInboundConnections)
      def meshGateways: Output[Option[List[outputs.ConfigEntryServiceDefaultsMeshGateway]]] = output.flatMap(_.meshGateways)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      def mode: Output[Option[String]] = output.flatMap(_.mode)
      def mutualTlsMode: Output[Option[String]] = output.flatMap(_.mutualTlsMode)
      def name: Output[Option[String]] = output.flatMap(_.name)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      /**
       * protocol is required, so this resolves to a String and not an Option.
       */
      def protocol: Output[String] = output.flatMap(_.protocol)
      def transparentProxies: Output[Option[List[outputs.ConfigEntryServiceDefaultsTransparentProxy]]] = output.flatMap(_.transparentProxies)
      def upstreamConfigs: Output[Option[List[outputs.ConfigEntryServiceDefaultsUpstreamConfig]]] = output.flatMap(_.upstreamConfigs)
