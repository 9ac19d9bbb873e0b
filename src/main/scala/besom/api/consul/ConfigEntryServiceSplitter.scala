/*
 * Models a Consul service-splitter config entry as a Besom custom resource whose fields are each
 * Outputs. apply passes the args and options to the context's readOrRegisterResource under the
 * resource's type token. The given decoders rebuild the resource from engine state. The extension
 * methods read any field straight from an Output of the resource.
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.api.consul.outputs.*
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/**
 * The constructor is private, so instances come only from apply or the decoders.
 */
final case class ConfigEntryServiceSplitter private (
  urn: Output[URN],
  id: Output[ResourceId],
  meta: Output[Option[Map[String, String]]],
  name: Output[String],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  splits: Output[List[ConfigEntryServiceSplitterSplit]]
) extends CustomResource

object ConfigEntryServiceSplitter extends ResourceCompanion[ConfigEntryServiceSplitter]:
  /**
   * opts is a context function; applying it with the Custom variant makes option builders yield
   * custom-resource options.
   */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: ConfigEntryServiceSplitterArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[ConfigEntryServiceSplitter] = ctx.readOrRegisterResource[ConfigEntryServiceSplitter, ConfigEntryServiceSplitterArgs](
    "consul:index/configEntryServiceSplitter:ConfigEntryServiceSplitter",
    name,
    args,
    opts(using ResourceOptsVariant.Custom)
  )

  /**
   * Same token string that apply passes when registering.
   */
  private[besom] def typeToken: ResourceType = "consul:index/configEntryServiceSplitter:ConfigEntryServiceSplitter"

  given resourceDecoder(using Context): ResourceDecoder[ConfigEntryServiceSplitter] =
    besom.internal.ResourceDecoder.derived[ConfigEntryServiceSplitter]

  given decoder(using Context): Decoder[ConfigEntryServiceSplitter] = besom.internal.Decoder.customResourceDecoder[ConfigEntryServiceSplitter]

  given outputOps: {} with
    /**
     * Each accessor flatMaps into the wrapped resource, so output.name yields Output[String]
     * rather than Output[Output[String]].
     */
    extension (output: Output[ConfigEntryServiceSplitter])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      def name: Output[String] = output.flatMap(_.name)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      def splits: Output[List[ConfigEntryServiceSplitterSplit]] = output.flatMap(_.splits)
