/*
 * Holds the optional settings of an autopilot configuration as deferred Output values. The
 * companion's apply lifts each plain or deferred input into an Output using the given Context, and
 * two encoders derived from the class fields turn an instance into encoded form.
 */
package besom.api.consul

import besom.types.{Input, Context, Output, Encoder, ArgsEncoder}
/**
 * The private constructor makes callers go through apply, so every field arrives already lifted; a
 * setting left out is an Output holding None rather than a missing field.
 */
final case class AutopilotConfigArgs private (
  cleanupDeadServers: Output[Option[Boolean]],
  datacenter: Output[Option[String]],
  disableUpgradeMigration: Output[Option[Boolean]],
  lastContactThreshold: Output[Option[String]],
  maxTrailingLogs: Output[Option[Int]],
  redundancyZoneTag: Output[Option[String]],
  serverStabilizationTime: Output[Option[String]],
  upgradeVersionTag: Output[Option[String]]
)

object AutopilotConfigArgs:
  def apply(
    cleanupDeadServers: Input.Optional[Boolean] = None,
    datacenter: Input.Optional[String] = None,
    disableUpgradeMigration: Input.Optional[Boolean] = None,
    lastContactThreshold: Input.Optional[String] = None,
    maxTrailingLogs: Input.Optional[Int] = None,
    redundancyZoneTag: Input.Optional[String] = None,
    serverStabilizationTime: Input.Optional[String] = None,
    upgradeVersionTag: Input.Optional[String] = None
  )(using Context): AutopilotConfigArgs =
    // Each input is lifted with isSecret = false, so no value here is marked secret; a default
    // None becomes an Output of None.
    new AutopilotConfigArgs(
      cleanupDeadServers = cleanupDeadServers.asOptionOutput(isSecret = false),
      datacenter = datacenter.asOptionOutput(isSecret = false),
      disableUpgradeMigration = disableUpgradeMigration.asOptionOutput(isSecret = false),
      lastContactThreshold = lastContactThreshold.asOptionOutput(isSecret = false),
      maxTrailingLogs = maxTrailingLogs.asOptionOutput(isSecret = false),
      redundancyZoneTag = redundancyZoneTag.asOptionOutput(isSecret = false),
      serverStabilizationTime = serverStabilizationTime.asOptionOutput(isSecret = false),
      upgradeVersionTag = upgradeVersionTag.asOptionOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields, so adding, removing or renaming a field changes what gets
   * encoded.
   */
  given encoder(using Context): Encoder[AutopilotConfigArgs] =
    besom.internal.Encoder.derived[AutopilotConfigArgs]

  /**
   * Derived field by field in the same way as encoder; both need a Context in scope.
   */
  given argsEncoder(using Context): ArgsEncoder[AutopilotConfigArgs] =
    besom.internal.ArgsEncoder.derived[AutopilotConfigArgs]
