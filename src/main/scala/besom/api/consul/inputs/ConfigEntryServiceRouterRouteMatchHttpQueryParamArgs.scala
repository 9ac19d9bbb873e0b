/*
 * Holds the four optional fields of an HTTP query-parameter match as Outputs, built through the
 * companion's apply and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.internal.{ArgsEncoder, Context, Encoder, Output}
import besom.types.Input
/**
 * The private constructor leaves apply as the only way for callers to build this, so every field
 * arrives already wrapped.
 */
final case class ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs private (
  exact: Output[Option[String]],
  name: Output[Option[String]],
  present: Output[Option[Boolean]],
  regex: Output[Option[String]]
)

object ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs {
  def apply(exact: Input.Optional[String] = None, name: Input.Optional[String] = None, present: Input.Optional[Boolean] = None, regex: Input.Optional[String] = None)(using Context): ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs =
    // Omitted arguments stay None, and each field becomes a non-secret optional Output.
    new ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs(
      exact.asOptionOutput(isSecret = false), name.asOptionOutput(isSecret = false), present.asOptionOutput(isSecret = false), regex.asOptionOutput(isSecret = false)
    )
  /**
   * Both derived givens need a Context in scope, like apply does.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs] = Encoder.derived
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceRouterRouteMatchHttpQueryParamArgs] = ArgsEncoder.derived
}
