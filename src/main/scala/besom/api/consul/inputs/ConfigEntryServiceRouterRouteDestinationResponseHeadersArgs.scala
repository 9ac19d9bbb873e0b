/*
 * Holds optional edits to a Consul service-router destination's response headers (add, remove,
 * set) as Besom outputs, built from loose inputs and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/**
 * The private constructor means instances come only from the companion's apply.
 */
final case class ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs private (
  add: Output[Option[Map[String, String]]],
  removes: Output[Option[List[String]]],
  set: Output[Option[Map[String, String]]]
)

object ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs:
  def apply(
    add: Input.Optional[Map[String, Input[String]]] = None,
    removes: Input.Optional[List[Input[String]]] = None,
    set: Input.Optional[Map[String, Input[String]]] = None
  )(using Context): ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs =
    // Each argument becomes an Output of an Option; omitted ones stay None, and nested Input
    // strings are flattened to plain strings.
    new ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs(
      add = add.asOptionOutput(false),
      removes = removes.asOptionOutput(false),
      set = set.asOptionOutput(false)
    )

  given encoder(using Context): Encoder[ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs] =
    Encoder.derived[ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs]

  /**
   * Both givens derive from the three case-class fields and need a Context in scope.
   */
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs] =
    ArgsEncoder.derived[ConfigEntryServiceRouterRouteDestinationResponseHeadersArgs]
