/*
 * Carries the same five ejection settings as the upstream default passive health check, here for
 * an overridden upstream, all as optional Outputs.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** How an upstream ejects unhealthy hosts. */
final case class ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs private (
  baseEjectionTime: Output[Option[String]],
  enforcingConsecutive5xx: Output[Option[Int]],
  interval: Output[Option[String]],
  maxEjectionPercent: Output[Option[Int]],
  maxFailures: Output[Option[Int]]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs:
  /**
   * The parameters mirror the default variant field for field, so values can be carried across by
   * passing the same arguments.
   */
  def apply(
    baseEjectionTime: Input.Optional[String] = None,
    enforcingConsecutive5xx: Input.Optional[Int] = None,
    interval: Input.Optional[String] = None,
    maxEjectionPercent: Input.Optional[Int] = None,
    maxFailures: Input.Optional[Int] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs =
    // Each input is converted on its own with asOptionOutput, so an omitted interval leaves the
    // others untouched and becomes an Output of None.
    new ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs(
      baseEjectionTime = baseEjectionTime.asOptionOutput(),
      enforcingConsecutive5xx = enforcingConsecutive5xx.asOptionOutput(),
      interval = interval.asOptionOutput(),
      maxEjectionPercent = maxEjectionPercent.asOptionOutput(),
      maxFailures = maxFailures.asOptionOutput()
    )

  /**
   * These encoders are separate from those of the default variant, because the two are distinct
   * types even though their fields match.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs] = Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs]
