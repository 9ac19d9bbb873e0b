/*
 * Declares the Intention resource, whose state is a set of Output fields. apply passes the name,
 * args and options to readOrRegisterResource under the fixed type token and returns an Output of
 * the resource. The derived ResourceDecoder and the custom-resource Decoder rebuild the case class
 * from resource state. The extension set lets callers read a field directly from an
 * Output[Intention].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** An intention between a source and a destination service. */
final case class Intention private (
  urn: Output[URN],
  id: Output[ResourceId],
  action: Output[String],
  datacenter: Output[Option[String]],
  description: Output[Option[String]],
  destinationName: Output[String],
  destinationNamespace: Output[Option[String]],
  meta: Output[Option[Map[String, String]]],
  sourceName: Output[String],
  sourceNamespace: Output[Option[String]]
) extends CustomResource

object Intention extends ResourceCompanion[Intention]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: IntentionArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[Intention] =
    ctx.readOrRegisterResource[Intention, IntentionArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Visible only inside besom. apply passes this token on every call, so it decides which resource
   * type the engine reads or registers.
   */
  private[besom] def typeToken: ResourceType = "consul:index/intention:Intention"

  /**
   * Derived from the case class, so its Output fields are filled from the resource's state.
   */
  given resourceDecoder(using Context): ResourceDecoder[Intention] =
    besom.internal.ResourceDecoder.derived[Intention]

  /**
   * Decodes an Intention value that appears inside other data, using the decoder for custom
   * resources.
   */
  given decoder(using Context): Decoder[Intention] =
    besom.internal.Decoder.customResourceDecoder[Intention]

  given outputOps: {} with
    /**
     * The fields are already Outputs, so each accessor uses flatMap to avoid Output[Output[T]].
     * For example, action resolves once both the resource and its action field resolve.
     */
    extension (output: Output[Intention])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def action: Output[String] = output.flatMap(_.action)
      def datacenter: Output[Option[String]] = output.flatMap(_.datacenter)
      def description: Output[Option[String]] = output.flatMap(_.description)
      def destinationName: Output[String] = output.flatMap(_.destinationName)
      def destinationNamespace: Output[Option[String]] = output.flatMap(_.destinationNamespace)
      def meta: Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      def sourceName: Output[String] = output.flatMap(_.sourceName)
      def sourceNamespace: Output[Option[String]] = output.flatMap(_.sourceNamespace)
