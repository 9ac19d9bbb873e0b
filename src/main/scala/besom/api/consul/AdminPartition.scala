/*
 * Defines the admin partition resource, with its description and name as optional Outputs. apply
 * registers or reads it through Context.readOrRegisterResource under its type token, and the
 * derived decoders rebuild it. The extension methods project single fields out of an
 * Output[AdminPartition].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** An admin partition. */
final case class AdminPartition private (
  urn: Output[URN],
  id: Output[ResourceId],
  description: Output[Option[String]],
  name: Output[Option[String]]
) extends CustomResource

object AdminPartition extends ResourceCompanion[AdminPartition]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: AdminPartitionArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[AdminPartition] =
    // The Custom variant is supplied when opts is applied, so only custom-resource options can be
    // produced.
    ctx.readOrRegisterResource[AdminPartition, AdminPartitionArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  private[besom] def typeToken: ResourceType = "consul:index/adminPartition:AdminPartition"

  given resourceDecoder(using Context): ResourceDecoder[AdminPartition] =
    besom.internal.ResourceDecoder.derived[AdminPartition]

  given decoder(using Context): Decoder[AdminPartition] =
    besom.internal.Decoder.customResourceDecoder[AdminPartition]

  given outputOps: {} with
    extension (output: Output[AdminPartition])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def description: Output[Option[String]] = output.flatMap(_.description)
      /**
       * Stays optional because the record's name field may be absent; it is distinct from the
       * registration name passed to apply.
       */
      def name: Output[Option[String]] = output.flatMap(_.name)
