/*
 * Holds three optional integer limits and lets callers read each one straight from an Output
 * holding either the record or an optional record, without unwrapping it first.
 */
package besom.api.consul.outputs

import besom.types.Output

final case class ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit private(
  maxConcurrentRequests: Option[Int],
  maxConnections: Option[Int],
  maxPendingRequests: Option[Int]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit:
  /**
   * The decoder is derived from the case class fields and can only be summoned where a Context is
   * in scope.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit] =
    besom.internal.Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit])
      def maxConcurrentRequests: Output[Option[Int]] = output.map(_.maxConcurrentRequests)
      def maxConnections: Output[Option[Int]] = output.map(_.maxConnections)
      def maxPendingRequests: Output[Option[Int]] = output.map(_.maxPendingRequests)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit]])
      /**
       * flatMap merges an absent record and an absent field into one None, so an absent record and
       * a record with maxConcurrentRequests None both yield None.
       */
      def maxConcurrentRequests: Output[Option[Int]] = output.map(_.flatMap(_.maxConcurrentRequests))
      def maxConnections: Output[Option[Int]] = output.map(_.flatMap(_.maxConnections))
      def maxPendingRequests: Output[Option[Int]] = output.map(_.flatMap(_.maxPendingRequests))
