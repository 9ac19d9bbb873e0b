/*
 * Defines the service-resolver configuration entry resource, with timeouts, default subset,
 * failovers, load balancers, redirects and subsets held as optional Outputs. apply hands the args
 * to Context.readOrRegisterResource under a fixed type token, and the derived decoders rebuild the
 * record. The extension methods project each field out of an Output[ConfigEntryServiceResolver],
 * chained with flatMap because each field is already an Output.
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** The service-resolver configuration entry of a service. */
final case class ConfigEntryServiceResolver private (
  urn: Output[URN],
  id: Output[ResourceId],
  connectTimeout: Output[Option[String]],
  defaultSubset: Output[Option[String]],
  failovers: Output[Option[List[outputs.ConfigEntryServiceResolverFailover]]],
  loadBalancers: Output[Option[List[outputs.ConfigEntryServiceResolverLoadBalancer]]],
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  redirects: Output[Option[List[outputs.ConfigEntryServiceResolverRedirect]]],
  requestTimeout: Output[Option[String]],
  subsets: Output[Option[List[outputs.ConfigEntryServiceResolverSubset]]]
) extends CustomResource

object ConfigEntryServiceResolver extends ResourceCompanion[ConfigEntryServiceResolver]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: ConfigEntryServiceResolverArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[ConfigEntryServiceResolver] =
    // The resource and args types fix which encoder and decoders this registration uses.
    ctx.readOrRegisterResource[ConfigEntryServiceResolver, ConfigEntryServiceResolverArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Changing this string would register the resource under a different provider type.
   */
  private[besom] def typeToken: ResourceType = "consul:index/configEntryServiceResolver:ConfigEntryServiceResolver"

  given resourceDecoder(using Context): ResourceDecoder[ConfigEntryServiceResolver] =
    besom.internal.ResourceDecoder.derived[ConfigEntryServiceResolver]

  given decoder(using Context): Decoder[ConfigEntryServiceResolver] =
    besom.internal.Decoder.customResourceDecoder[ConfigEntryServiceResolver]

  /**
   * One extension exists per constructor field, so adding a field means adding its extension too.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolver])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def connectTimeout: Output[Option[String]] = output.flatMap(_.connectTimeout)
      def defaultSubset: Output[Option[String]] = output.flatMap(_.defaultSubset)
      def failovers: Output[Option[List[outputs.ConfigEntryServiceResolverFailover]]] = output.flatMap(_.failovers)
      def loadBalancers: Output[Option[List[outputs.ConfigEntryServiceResolverLoadBalancer]]] = output.flatMap(_.loadBalancers)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      def name: Output[Option[String]] = output.flatMap(_.name)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      def redirects: Output[Option[List[outputs.ConfigEntryServiceResolverRedirect]]] = output.flatMap(_.redirects)
      def requestTimeout: Output[Option[String]] = output.flatMap(_.requestTimeout)
      def subsets: Output[Option[List[outputs.ConfigEntryServiceResolverSubset]]] = output.flatMap(_.subsets)
