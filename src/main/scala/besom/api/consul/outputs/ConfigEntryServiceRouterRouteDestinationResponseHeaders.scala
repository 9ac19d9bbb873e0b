/*
 * Holds the response-header edits of a route: optional add and set maps and an optional removes
 * list. Extension accessors read each of these from an Output of the value or of an optional
 * value.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The response headers that a route adds, sets or removes. */
final case class ConfigEntryServiceRouterRouteDestinationResponseHeaders private (
  add: Option[Map[String, String]],
  removes: Option[List[String]],
  set: Option[Map[String, String]]
)

object ConfigEntryServiceRouterRouteDestinationResponseHeaders:
  given decoder(using Context): Decoder[ConfigEntryServiceRouterRouteDestinationResponseHeaders] = Decoder.derived[ConfigEntryServiceRouterRouteDestinationResponseHeaders]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceRouterRouteDestinationResponseHeaders])
      def add: Output[Option[Map[String, String]]] = output.map(_.add)
      def removes: Output[Option[List[String]]] = output.map(_.removes)
      def set: Output[Option[Map[String, String]]] = output.map(_.set)

  /**
   * Each accessor flattens with flatMap, so an empty map or list stays Some while a missing value
   * or field gives None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceRouterRouteDestinationResponseHeaders]])
      def add: Output[Option[Map[String, String]]] = output.map(_.flatMap(_.add))
      def removes: Output[Option[List[String]]] = output.map(_.flatMap(_.removes))
      def set: Output[Option[Map[String, String]]] = output.map(_.flatMap(_.set))
