/*
 * Declares the Service resource, whose state is a set of Output fields. node, urn and id are
 * required, and every other field is optional. apply passes the name, args and options to
 * readOrRegisterResource under the service type token. Two decoders rebuild the class from state
 * or nested data, and the extension set reads single fields from an Output[Service].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** A service registered with a node of the catalog. */
final case class Service private (
  urn: Output[URN],
  id: Output[ResourceId],
  address: Output[Option[String]],
  checks: Output[Option[List[outputs.ServiceCheck]]],
  datacenter: Output[Option[String]],
  enableTagOverride: Output[Option[Boolean]],
  external: Output[Option[Boolean]],
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  node: Output[String],
  partition: Output[Option[String]],
  port: Output[Option[Int]],
  serviceId: Output[Option[String]],
  tags: Output[Option[List[String]]]
) extends CustomResource

object Service extends ResourceCompanion[Service]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: ServiceArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[Service] =
    ctx.readOrRegisterResource[Service, ServiceArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Visible only inside besom; apply passes it as the resource type on every call.
   */
  private[besom] def typeToken: ResourceType = "consul:index/service:Service"

  /**
   * Derived from the case class, so each Output field is filled from resource state.
   */
  given resourceDecoder(using Context): ResourceDecoder[Service] =
    besom.internal.ResourceDecoder.derived[Service]

  /**
   * Used when a Service appears inside other decoded data.
   */
  given decoder(using Context): Decoder[Service] =
    besom.internal.Decoder.customResourceDecoder[Service]

  given outputOps: {} with
    /**
     * Each field is itself an Output, so the accessors flatMap rather than map and return
     * Output[T] instead of Output[Output[T]].
     */
    extension (output: Output[Service])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def address: Output[Option[String]] = output.flatMap(_.address)
      def checks: Output[Option[List[outputs.ServiceCheck]]] = output.flatMap(_.checks)
      def datacenter: Output[Option[String]] = output.flatMap(_.datacenter)
      def enableTagOverride: Output[Option[Boolean]] = output.flatMap(_.enableTagOverride)
      def external: Output[Option[Boolean]] = output.flatMap(_.external)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      /**
       * This is the optional name field from the resource state, separate from the NonEmptyString
       * name given to apply.
       */
      def name: Output[Option[String]] = output.flatMap(_.name)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      /**
       * node is the only field apart from urn and id without an Option, so it holds a value once
       * it resolves.
       */
      def node: Output[String] = output.flatMap(_.node)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      /**
       * port is an optional Int; None means no port is recorded in the state.
       */
      def port: Output[Option[Int]] = output.flatMap(_.port)
      def serviceId: Output[Option[String]] = output.flatMap(_.serviceId)
      def tags: Output[Option[List[String]]] = output.flatMap(_.tags)
