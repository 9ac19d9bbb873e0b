package besom.api.consul.outputs

import besom.internal.{Decoder, Context, Output}

/**
 * The constructor is private, so instances can only be created inside this companion, here through
 * the derived decoder.
 */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit private (
  /** The maximum number of outbound requests to remote upstreams.
    */
  maxConcurrentRequests: Option[Int],
  /** The maximum number of outbound connections to remote upstreams.
    */
  maxConnections: Option[Int],
  /** The maximum number of outbound requests that will be queued waiting for an available connection.
    */
  maxPendingRequests: Option[Int]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit {
  /**
   * Resolving this decoder requires a given Context at the use site.
   */
  given decoder(using context: Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit] =
    Decoder.derived
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit])
      def maxConcurrentRequests: Output[Option[Int]] = output.map(_.maxConcurrentRequests)
      def maxConnections: Output[Option[Int]]        = output.map(_.maxConnections)
      def maxPendingRequests: Output[Option[Int]]    = output.map(_.maxPendingRequests)
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit]])
      /**
       * A missing limit object and a limit with this field unset both give None, so callers cannot
       * tell the two cases apart.
       */
      def maxConcurrentRequests: Output[Option[Int]] = output.map(_.flatMap(_.maxConcurrentRequests))
      def maxConnections: Output[Option[Int]]        = output.map(_.flatMap(_.maxConnections))
      def maxPendingRequests: Output[Option[Int]]    = output.map(_.flatMap(_.maxPendingRequests))
}
