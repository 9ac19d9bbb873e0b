/*
 * Describes the HTTP part of a route match: methods, an exact, prefix or regex path, and a list of
 * query parameter records, each an optional Output encoded through derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The HTTP request that a route matches. */
final case class ConfigEntryServiceRouterRouteMatchHttpArgs private (
  methods: Output[Option[List[String]]],
  pathExact: Output[Option[String]],
  pathPrefix: Output[Option[String]],
  pathRegex: Output[Option[String]],
  queryParams: Output[Option[List[ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs]]]
)

object ConfigEntryServiceRouterRouteMatchHttpArgs:
  /**
   * Every matcher defaults to None, and several path forms may be given at once, because apply
   * does not check them.
   */
  def apply(
    methods: Input.Optional[List[Input[String]]] = None,
    pathExact: Input.Optional[String] = None,
    pathPrefix: Input.Optional[String] = None,
    pathRegex: Input.Optional[String] = None,
    queryParams: Input.Optional[List[Input[ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs]]] = None
  )(using Context): ConfigEntryServiceRouterRouteMatchHttpArgs =
    // queryParams items may each be Outputs of records, and they are gathered into one Output of
    // the list.
    new ConfigEntryServiceRouterRouteMatchHttpArgs(
      methods = methods.asOptionOutput(),
      pathExact = pathExact.asOptionOutput(),
      pathPrefix = pathPrefix.asOptionOutput(),
      pathRegex = pathRegex.asOptionOutput(),
      queryParams = queryParams.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceRouterRouteMatchHttpArgs] = Encoder.derived[ConfigEntryServiceRouterRouteMatchHttpArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceRouterRouteMatchHttpArgs] = ArgsEncoder.derived[ConfigEntryServiceRouterRouteMatchHttpArgs]
