/*
 * Holds one query-parameter match of a route, with four optional fields, and adds accessors that
 * read each field from an Output of the value or of an optional value.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A query parameter that a route matches. */
final case class ConfigEntryServiceRouterRouteMatchHttpQueryParam private (
  exact: Option[String],
  name: Option[String],
  present: Option[Boolean],
  regex: Option[String]
)

object ConfigEntryServiceRouterRouteMatchHttpQueryParam:
  /**
   * Derived from the case class fields; needs a given Context wherever it is summoned.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceRouterRouteMatchHttpQueryParam] = Decoder.derived[ConfigEntryServiceRouterRouteMatchHttpQueryParam]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceRouterRouteMatchHttpQueryParam])
      def exact: Output[Option[String]] = output.map(_.exact)
      def name: Output[Option[String]] = output.map(_.name)
      def present: Output[Option[Boolean]] = output.map(_.present)
      def regex: Output[Option[String]] = output.map(_.regex)

  /**
   * All four fields are optional, so each accessor flattens with flatMap. A missing parameter and
   * a missing field both yield None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceRouterRouteMatchHttpQueryParam]])
      def exact: Output[Option[String]] = output.map(_.flatMap(_.exact))
      def name: Output[Option[String]] = output.map(_.flatMap(_.name))
      def present: Output[Option[Boolean]] = output.map(_.flatMap(_.present))
      def regex: Output[Option[String]] = output.map(_.flatMap(_.regex))
