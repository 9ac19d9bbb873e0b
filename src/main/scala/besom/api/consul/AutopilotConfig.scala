/*
 * Defines the datacenter Autopilot configuration resource, with all eight settings held as
 * optional Outputs. apply sends the args through Context.readOrRegisterResource under a fixed type
 * token, and the derived decoders turn the engine's answer back into the record. The extension
 * methods give field access on an Output[AutopilotConfig], each chaining with flatMap because
 * every field is already an Output.
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** The Autopilot configuration of a datacenter. */
final case class AutopilotConfig private (
  urn: Output[URN],
  id: Output[ResourceId],
  cleanupDeadServers: Output[Option[Boolean]],
  datacenter: Output[Option[String]],
  disableUpgradeMigration: Output[Option[Boolean]],
  lastContactThreshold: Output[Option[String]],
  maxTrailingLogs: Output[Option[Int]],
  redundancyZoneTag: Output[Option[String]],
  serverStabilizationTime: Output[Option[String]],
  upgradeVersionTag: Output[Option[String]]
) extends CustomResource

object AutopilotConfig extends ResourceCompanion[AutopilotConfig]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: AutopilotConfigArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[AutopilotConfig] =
    // The resource and args type parameters fix which encoder and decoders the registration uses.
    ctx.readOrRegisterResource[AutopilotConfig, AutopilotConfigArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Changing this string points registration at a different provider type.
   */
  private[besom] def typeToken: ResourceType = "consul:index/autopilotConfig:AutopilotConfig"

  given resourceDecoder(using Context): ResourceDecoder[AutopilotConfig] =
    besom.internal.ResourceDecoder.derived[AutopilotConfig]

  given decoder(using Context): Decoder[AutopilotConfig] =
    besom.internal.Decoder.customResourceDecoder[AutopilotConfig]

  /**
   * Each extension waits for the resource and then for the chosen field's own Output, so its
   * result completes only when both have.
   */
  given outputOps: {} with
    extension (output: Output[AutopilotConfig])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def cleanupDeadServers: Output[Option[Boolean]] = output.flatMap(_.cleanupDeadServers)
      def datacenter: Output[Option[String]] = output.flatMap(_.datacenter)
      def disableUpgradeMigration: Output[Option[Boolean]] = output.flatMap(_.disableUpgradeMigration)
      def lastContactThreshold: Output[Option[String]] = output.flatMap(_.lastContactThreshold)
      /**
       * The count is kept as an Option[Int], so an unset value stays None rather than becoming
       * zero.
       */
      def maxTrailingLogs: Output[Option[Int]] = output.flatMap(_.maxTrailingLogs)
      def redundancyZoneTag: Output[Option[String]] = output.flatMap(_.redundancyZoneTag)
      def serverStabilizationTime: Output[Option[String]] = output.flatMap(_.serverStabilizationTime)
      def upgradeVersionTag: Output[Option[String]] = output.flatMap(_.upgradeVersionTag)
