/*
 * A record of five optional fields is built by a derived Decoder, which needs a besom Context in
 * scope. Two groups of extension methods read each field inside an Output, for either a plain
 * value or an Option of it, without hand-written map calls.
 */
package besom.api.consul.outputs

/**
 * The constructor is private, so outside code cannot build instances directly and gets them
 * through the companion's decoder.
 */
final case class ConfigEntryServiceResolverLoadBalancerHashPolicy private(
  cookieConfigs: Option[List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig]],
  field: Option[String],
  fieldValue: Option[String],
  sourceIp: Option[Boolean],
  terminal: Option[Boolean]
)
object ConfigEntryServiceResolverLoadBalancerHashPolicy:
  // Derives a product decoder from the field labels and their decoders
  final given decoder(using
    besom.types.Context
  ): besom.types.Decoder[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy] =
    besom.internal.Decoder.derived[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy]

  /**
   * Each extension maps the Output to one field and keeps that field's own Option, so a missing
   * field stays None.
   */
  given outputOps: AnyRef with
    extension (output: besom.types.Output[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy])
      def cookieConfigs: besom.types.Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig]]] = output.map(_.cookieConfigs)
      def field: besom.types.Output[Option[String]] = output.map(_.field)
      def fieldValue: besom.types.Output[Option[String]] = output.map(_.fieldValue)
      def sourceIp: besom.types.Output[Option[Boolean]] = output.map(_.sourceIp)
      def terminal: besom.types.Output[Option[Boolean]] = output.map(_.terminal)

  /**
   * Here flatMap merges the outer and inner Option: None gives None, and Some(p) whose field is
   * Some("x") gives Some("x").
   */
  given optionOutputOps: AnyRef with
    extension (output: besom.types.Output[Option[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy]])
      def cookieConfigs: besom.types.Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig]]] = output.map(_.flatMap(_.cookieConfigs))
      def field: besom.types.Output[Option[String]] = output.map(_.flatMap(_.field))
      def fieldValue: besom.types.Output[Option[String]] = output.map(_.flatMap(_.fieldValue))
      def sourceIp: besom.types.Output[Option[Boolean]] = output.map(_.flatMap(_.sourceIp))
      def terminal: besom.types.Output[Option[Boolean]] = output.map(_.flatMap(_.terminal))
end ConfigEntryServiceResolverLoadBalancerHashPolicy
