/*
 * Holds the optional ejection settings of passive health checks for upstreams as Outputs. Base
 * ejection time and interval are strings, while the consecutive 5xx enforcement, maximum ejection
 * percent and maximum failures are integers. The upstream default config record holds these as
 * list elements.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** How the upstreams eject unhealthy hosts. */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs private (
  baseEjectionTime: Output[Option[String]],
  enforcingConsecutive5xx: Output[Option[Int]],
  interval: Output[Option[String]],
  maxEjectionPercent: Output[Option[Int]],
  maxFailures: Output[Option[Int]]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs:
  /**
   * Every setting defaults to None, and no range is checked here, so a percentage above 100 or a
   * negative count passes through unchanged.
   */
  def apply(
    baseEjectionTime: Input.Optional[String] = None,
    enforcingConsecutive5xx: Input.Optional[Int] = None,
    interval: Input.Optional[String] = None,
    maxEjectionPercent: Input.Optional[Int] = None,
    maxFailures: Input.Optional[Int] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs =
    new ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs(
      baseEjectionTime = baseEjectionTime.asOptionOutput(),
      enforcingConsecutive5xx = enforcingConsecutive5xx.asOptionOutput(),
      interval = interval.asOptionOutput(),
      maxEjectionPercent = maxEjectionPercent.asOptionOutput(),
      maxFailures = maxFailures.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs] = Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs]
