/*
 * Holds the HTTP match of a route, with five optional fields including a list of query-parameter
 * matches. Accessors on Output read each field. outputOps handles a present value, and
 * optionOutputOps handles an Output that may hold none, with no map call needed at the use site.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The HTTP request that a route matches. */
final case class ConfigEntryServiceRouterRouteMatchHttp private (
  methods: Option[List[String]],
  pathExact: Option[String],
  pathPrefix: Option[String],
  pathRegex: Option[String],
  queryParams: Option[List[ConfigEntryServiceRouterRouteMatchHttpQueryParam]]
)

object ConfigEntryServiceRouterRouteMatchHttp:
  /**
   * Derived from the case class fields, so a given Context has to be in scope to summon it.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceRouterRouteMatchHttp] = Decoder.derived[ConfigEntryServiceRouterRouteMatchHttp]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceRouterRouteMatchHttp])
      def methods: Output[Option[List[String]]] = output.map(_.methods)
      def pathExact: Output[Option[String]] = output.map(_.pathExact)
      def pathPrefix: Output[Option[String]] = output.map(_.pathPrefix)
      def pathRegex: Output[Option[String]] = output.map(_.pathRegex)
      def queryParams: Output[Option[List[ConfigEntryServiceRouterRouteMatchHttpQueryParam]]] = output.map(_.queryParams)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceRouterRouteMatchHttp]])
      def methods: Output[Option[List[String]]] = output.map(_.flatMap(_.methods))
      def pathExact: Output[Option[String]] = output.map(_.flatMap(_.pathExact))
      def pathPrefix: Output[Option[String]] = output.map(_.flatMap(_.pathPrefix))
      def pathRegex: Output[Option[String]] = output.map(_.flatMap(_.pathRegex))
      /**
       * Returns the query-parameter list as it stands. Each element has its own accessors in the
       * companion of ConfigEntryServiceRouterRouteMatchHttpQueryParam.
       */
      def queryParams: Output[Option[List[ConfigEntryServiceRouterRouteMatchHttpQueryParam]]] = output.map(_.flatMap(_.queryParams))
