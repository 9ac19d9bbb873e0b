/*
 * Collects the optional settings of a service-router route destination as Besom inputs and turns
 * them into one value that can be encoded. Callers must go through the companion's apply, because
 * the constructor is private. Apply lifts each plain value or Output into an Output of an Option.
 * Both derived encoders, like apply, need a Context in scope.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/**
 * Every field is an Output wrapping an Option, so a setting left unset is held as None inside an
 * Output rather than as a missing field.
 */
final case class ConfigEntryServiceRouterRouteDestinationArgs private (
  idleTimeout: Output[Option[String]],
  namespace: Output[Option[String]],
  numRetries: Output[Option[Int]],
  partition: Output[Option[String]],
  prefixRewrite: Output[Option[String]],
  requestHeaders: Output[Option[ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs]],
  requestTimeout: Output[Option[String]],
  responseHeaders: Output[Option[ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs]],
  retryOnConnectFailure: Output[Option[Boolean]],
  retryOnStatusCodes: Output[Option[List[Int]]],
  retryOns: Output[Option[List[String]]],
  service: Output[Option[String]],
  serviceSubset: Output[Option[String]]
)

object ConfigEntryServiceRouterRouteDestinationArgs:
  /**
   * Every parameter defaults to None, so a caller names only the settings it needs. The two list
   * parameters take an Input per element, yet their fields hold plain lists: for example, a list
   * of two status-code inputs becomes one Output of an optional list of two Ints.
   */
  def apply(
    idleTimeout: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    numRetries: Input.Optional[Int] = None,
    partition: Input.Optional[String] = None,
    prefixRewrite: Input.Optional[String] = None,
    requestHeaders: Input.Optional[ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs] = None,
    requestTimeout: Input.Optional[String] = None,
    responseHeaders: Input.Optional[ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs] = None,
    retryOnConnectFailure: Input.Optional[Boolean] = None,
    retryOnStatusCodes: Input.Optional[List[Input[Int]]] = None,
    retryOns: Input.Optional[List[Input[String]]] = None,
    service: Input.Optional[String] = None,
    serviceSubset: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceRouterRouteDestinationArgs =
    // Each field is converted with isSecret set to false, so none of these values is marked secret
    // by this builder.
    new ConfigEntryServiceRouterRouteDestinationArgs(
      idleTimeout = idleTimeout.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      numRetries = numRetries.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      prefixRewrite = prefixRewrite.asOptionOutput(isSecret = false),
      requestHeaders = requestHeaders.asOptionOutput(isSecret = false),
      requestTimeout = requestTimeout.asOptionOutput(isSecret = false),
      responseHeaders = responseHeaders.asOptionOutput(isSecret = false),
      retryOnConnectFailure = retryOnConnectFailure.asOptionOutput(isSecret = false),
      retryOnStatusCodes = retryOnStatusCodes.asOptionOutput(isSecret = false),
      retryOns = retryOns.asOptionOutput(isSecret = false),
      service = service.asOptionOutput(isSecret = false),
      serviceSubset = serviceSubset.asOptionOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields, so adding or renaming a field changes what gets encoded.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceRouterRouteDestinationArgs] =
    besom.internal.Encoder.derived[ConfigEntryServiceRouterRouteDestinationArgs]

  /**
   * Derived in the same way as the encoder above, for use where this value is passed as arguments.
   */
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceRouterRouteDestinationArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceRouterRouteDestinationArgs]
