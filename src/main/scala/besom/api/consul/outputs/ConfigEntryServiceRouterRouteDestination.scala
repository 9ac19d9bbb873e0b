/*
 * Holds the settings of one service-router route destination as read from the provider, with every
 * field optional, plus a decoder and extension methods for reading those fields from an Output.
 * Since the constructor is private, code outside the companion gets instances by decoding. The
 * decoder needs a besom Context in scope. The two extension groups let callers project a single
 * field out of an Output of a destination, or out of an Output of an optional destination, without
 * mapping by hand.
 */
package besom.api.consul.outputs


/**
 * Each field is an Option, so a property the provider leaves out decodes as None rather than
 * failing the whole record.
 */
final case class ConfigEntryServiceRouterRouteDestination private(
  idleTimeout: Option[String],
  namespace: Option[String],
  numRetries: Option[Int],
  partition: Option[String],
  prefixRewrite: Option[String],
  requestHeaders: Option[ConfigEntryServiceRouterRouteDestinationRequestHeaders],
  requestTimeout: Option[String],
  responseHeaders: Option[ConfigEntryServiceRouterRouteDestinationResponseHeaders],
  retryOnConnectFailure: Option[Boolean],
  retryOnStatusCodes: Option[List[Int]],
  retryOns: Option[List[String]],
  service: Option[String],
  serviceSubset: Option[String]
)
object ConfigEntryServiceRouterRouteDestination {
  // Decodes each field under its unmangled property name
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceRouterRouteDestination] =
    besom.internal.Decoder.derived[ConfigEntryServiceRouterRouteDestination]


  /**
   * Each method is a plain map, so the result resolves only when the source Output does; for
   * example, a destination with numRetries Some(3) yields an Output holding Some(3).
   */
  given outputOps: {} with {
    extension (output: besom.types.Output[ConfigEntryServiceRouterRouteDestination]) {
      def idleTimeout: besom.types.Output[Option[String]]       = output.map(_.idleTimeout)
      def namespace: besom.types.Output[Option[String]]         = output.map(_.namespace)
      def numRetries: besom.types.Output[Option[Int]]           = output.map(_.numRetries)
      def partition: besom.types.Output[Option[String]]         = output.map(_.partition)
      def prefixRewrite: besom.types.Output[Option[String]]     = output.map(_.prefixRewrite)
      def requestHeaders: besom.types.Output[Option[ConfigEntryServiceRouterRouteDestinationRequestHeaders]] = output.map(_.requestHeaders)
      def requestTimeout: besom.types.Output[Option[String]] = output.map(_.requestTimeout)
      def responseHeaders: besom.types.Output[Option[ConfigEntryServiceRouterRouteDestinationResponseHeaders]] = output.map(_.responseHeaders)
      def retryOnConnectFailure: besom.types.Output[Option[Boolean]]  = output.map(_.retryOnConnectFailure)
      /**
       * An empty list stays Some(Nil) and is kept apart from None.
       */
      def retryOnStatusCodes: besom.types.Output[Option[List[Int]]]   = output.map(_.retryOnStatusCodes)
      def retryOns: besom.types.Output[Option[List[String]]]          = output.map(_.retryOns)
      def service: besom.types.Output[Option[String]]                 = output.map(_.service)
      def serviceSubset: besom.types.Output[Option[String]]           = output.map(_.serviceSubset)
    }
  }

  /**
   * flatMap merges both layers of absence: a None destination and a destination whose field is
   * None both give None, so callers cannot tell which was missing.
   */
  given optionOutputOps: {} with {
    extension (output: besom.types.Output[Option[ConfigEntryServiceRouterRouteDestination]]) {
      def idleTimeout: besom.types.Output[Option[String]]   = output.map(_.flatMap(_.idleTimeout))
      def namespace: besom.types.Output[Option[String]]     = output.map(_.flatMap(_.namespace))
      def numRetries: besom.types.Output[Option[Int]]       = output.map(_.flatMap(_.numRetries))
      def partition: besom.types.Output[Option[String]]     = output.map(_.flatMap(_.partition))
      def prefixRewrite: besom.types.Output[Option[String]] = output.map(_.flatMap(_.prefixRewrite))
      def requestHeaders: besom.types.Output[Option[ConfigEntryServiceRouterRouteDestinationRequestHeaders]] = output.map(_.flatMap(_.requestHeaders))
      def requestTimeout: besom.types.Output[Option[String]] = output.map(_.flatMap(_.requestTimeout))
      def responseHeaders: besom.types.Output[Option[ConfigEntryServiceRouterRouteDestinationResponseHeaders]] = output.map(_.flatMap(_.responseHeaders))
      def retryOnConnectFailure: besom.types.Output[Option[Boolean]] = output.map(_.flatMap(_.retryOnConnectFailure))
      /**
       * As above, Some(Nil) passes through unchanged, while an absent destination gives None.
       */
      def retryOnStatusCodes: besom.types.Output[Option[List[Int]]]  = output.map(_.flatMap(_.retryOnStatusCodes))
      def retryOns: besom.types.Output[Option[List[String]]]         = output.map(_.flatMap(_.retryOns))
      def service: besom.types.Output[Option[String]]                = output.map(_.flatMap(_.service))
      def serviceSubset: besom.types.Output[Option[String]]          = output.map(_.flatMap(_.serviceSubset))
    }
  }
}
