/*
 * Holds three optional connection and request limits for upstreams as Outputs to encode into
 * provider arguments. The upstream default config record keeps these in a list.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The connection limits of the upstreams. */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs private (
  maxConcurrentRequests: Output[Option[Int]],
  maxConnections: Output[Option[Int]],
  maxPendingRequests: Output[Option[Int]]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs:
  /**
   * Each limit defaults to None, so an omitted limit stays an Output of None rather than becoming
   * zero.
   */
  def apply(
    maxConcurrentRequests: Input.Optional[Int] = None,
    maxConnections: Input.Optional[Int] = None,
    maxPendingRequests: Input.Optional[Int] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs =
    // The three fields are converted independently, so any subset of them may be set.
    new ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs(
      maxConcurrentRequests = maxConcurrentRequests.asOptionOutput(),
      maxConnections = maxConnections.asOptionOutput(),
      maxPendingRequests = maxPendingRequests.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs] = Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs]
