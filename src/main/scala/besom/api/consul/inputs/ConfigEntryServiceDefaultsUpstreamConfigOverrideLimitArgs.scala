/*
 * Holds three optional integer limits (concurrent requests, connections, pending requests) as
 * outputs. The companion's apply lifts each input into a non-secret optional output, and derived
 * givens let the instance be serialized.
 */
package besom.api.consul.inputs

import besom.internal.{Input, Output, Context, Encoder, ArgsEncoder}

/**
 * The constructor is private, so instances come only through apply, which guarantees every field
 * is already an Output.
 */
final case class ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs private (
  maxConcurrentRequests: Output[Option[Int]],
  maxConnections: Output[Option[Int]],
  maxPendingRequests: Output[Option[Int]]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs:
  def apply(
    maxConcurrentRequests: Input.Optional[Int] = None,
    maxConnections: Input.Optional[Int] = None,
    maxPendingRequests: Input.Optional[Int] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs =
    // Any argument left at its None default becomes an output holding None rather than being
    // dropped.
    new ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs(
      maxConcurrentRequests = maxConcurrentRequests.asOptionOutput(isSecret = false),
      maxConnections = maxConnections.asOptionOutput(isSecret = false),
      maxPendingRequests = maxPendingRequests.asOptionOutput(isSecret = false)
    )

  // Field names are unmangled before being paired with their encoders
  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs] =
    Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs]

  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs] =
    ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs]
