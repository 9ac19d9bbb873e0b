/*
 * Holds a route match with one optional HTTP part, decoded from an output value, plus extension
 * accessors that reach that part through an Output or an Output of an Option.
 */
package besom.api.consul.outputs

final case class ConfigEntryServiceRouterRouteMatch private (
  http: Option[besom.api.consul.outputs.ConfigEntryServiceRouterRouteMatchHttp]
)
object ConfigEntryServiceRouterRouteMatch:
  /**
   * The derived decoder can only be summoned where a Context is in scope.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceRouterRouteMatch] =
    besom.internal.Decoder.derived[ConfigEntryServiceRouterRouteMatch]

  given outputOps: {} with
    extension (output: besom.types.Output[ConfigEntryServiceRouterRouteMatch])
      def http: besom.types.Output[Option[besom.api.consul.outputs.ConfigEntryServiceRouterRouteMatchHttp]] = output.map(_.http)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[ConfigEntryServiceRouterRouteMatch]])
      def http: besom.types.Output[Option[besom.api.consul.outputs.ConfigEntryServiceRouterRouteMatchHttp]] =
        // flatMap folds an absent match and an absent http into the same None, so both None and
        // Some(match with http None) give None.
        output.map(_.flatMap(_.http))
