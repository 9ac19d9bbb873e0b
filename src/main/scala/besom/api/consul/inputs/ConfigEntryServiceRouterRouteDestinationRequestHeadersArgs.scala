/*
 * Holds the three optional request-header edits (add, removes and set) for a Consul service-router
 * route destination as Outputs. It also supplies an Encoder and an ArgsEncoder derived from the
 * case class, so the values can be serialized. Both apply and the givens need a Context in scope.
 */
package besom.api.consul.inputs

import besom.internal.{Context, Input, Output}
import besom.internal.{ArgsEncoder, Encoder}

/**
 * The constructor is private, so instances come only from apply, which lifts every optional input
 * into an Output.
 */
final case class ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs private (
  add: Output[Option[Map[String, String]]],
  removes: Output[Option[List[String]]],
  set: Output[Option[Map[String, String]]]
)

object ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs:

  def apply(
    add: Input.Optional[Map[String, Input[String]]] = None,
    removes: Input.Optional[List[Input[String]]] = None,
    set: Input.Optional[Map[String, Input[String]]] = None
  )(using Context): ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs =
    // Each field is lifted with isSecret = false, so no header value is marked secret, and an
    // omitted argument stays None.
    new ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs(
      add = add.asOptionOutput(isSecret = false),
      removes = removes.asOptionOutput(isSecret = false),
      set = set.asOptionOutput(isSecret = false)
    )

  /**
   * The given takes a using Context, so each use builds a fresh encoder derived from the three
   * fields.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs] =
    Encoder.derived[ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs] =
    ArgsEncoder.derived[ConfigEntryServiceRouterRouteDestinationRequestHeadersArgs]
