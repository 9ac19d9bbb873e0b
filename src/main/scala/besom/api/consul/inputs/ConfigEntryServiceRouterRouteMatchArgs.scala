/*
 * Holds an optional HTTP match condition for a service-router route, lifting it into an Output and
 * providing derived encoders for it.
 */
package besom.api.consul.inputs
import besom.internal.{Context, Input, Output}
/**
 * The private constructor sends construction through apply, so http is always already an Output.
 */
final case class ConfigEntryServiceRouterRouteMatchArgs private (
  http: Output[Option[ConfigEntryServiceRouterRouteMatchHttpArgs]]
)

object ConfigEntryServiceRouterRouteMatchArgs:
  def apply(http: Input.Optional[ConfigEntryServiceRouterRouteMatchHttpArgs] = None)(using
    Context
  ): ConfigEntryServiceRouterRouteMatchArgs =
    new ConfigEntryServiceRouterRouteMatchArgs(
      http = http.asOptionOutput(isSecret = false)
    )

  given encoder(using
    Context
  ): besom.internal.Encoder[ConfigEntryServiceRouterRouteMatchArgs] =
    besom.internal.Encoder.derived

  /**
   * Both encoders are derived from the single http field.
   */
  given argsEncoder(using Context): besom.internal.ArgsEncoder[ConfigEntryServiceRouterRouteMatchArgs] =
    besom.internal.ArgsEncoder.derived
