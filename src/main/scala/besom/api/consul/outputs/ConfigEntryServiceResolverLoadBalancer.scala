/*
 * Models a Consul service resolver's load-balancer settings as read back from the provider, every
 * field optional. Values come from the derived decoder, and the two given extension blocks let
 * callers read one field straight from an Output, whether it wraps a plain value or an Option of
 * one.
 */
package besom.api.consul.outputs

/**
 * The constructor is private, so code outside the companion gets instances by decoding rather than
 * building them.
 */
final case class ConfigEntryServiceResolverLoadBalancer private(
    hashPolicies: Option[
      List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy]
    ],
    leastRequestConfigs: Option[
      List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerLeastRequestConfig]
    ],
    policy: Option[String],
    ringHashConfigs: Option[
      List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerRingHashConfig]
    ]
)

object ConfigEntryServiceResolverLoadBalancer {
  import besom.internal.{Decoder, Context}
  /**
   * Needs a Context in scope; the decoder is derived from the case class fields.
   */
  given decoder(using Context): Decoder[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancer] =
    Decoder.derived

  /**
   * Each extension maps over the Output, so a field is reached without unwrapping the whole value
   * first.
   */
  given outputOps: {} with {
    extension (output: besom.types.Output[ConfigEntryServiceResolverLoadBalancer]) {
      def hashPolicies: besom.types.Output[
        Option[
          List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy]
        ]
      ] = output.map(_.hashPolicies)
      def leastRequestConfigs: besom.types.Output[
        Option[
          List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerLeastRequestConfig]
        ]
      ] = output.map(_.leastRequestConfigs)
      def policy: besom.types.Output[Option[String]]   = output.map(_.policy)
      def ringHashConfigs: besom.types.Output[
        Option[
          List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerRingHashConfig]
        ]
      ] = output.map(_.ringHashConfigs)
    }
  }

  /**
   * flatMap merges a missing load balancer and a missing field into one None; an Output holding
   * Some(balancer with policy Some("x")) yields Some("x"), while an Output holding None yields
   * None.
   */
  given optionOutputOps: {} with {
    extension (output: besom.types.Output[Option[ConfigEntryServiceResolverLoadBalancer]]) {
      def hashPolicies: besom.types.Output[
        Option[
          List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerHashPolicy]
        ]
      ] = output.map(_.flatMap(_.hashPolicies))
      def leastRequestConfigs: besom.types.Output[
        Option[
          List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerLeastRequestConfig]
        ]
      ] = output.map(_.flatMap(_.leastRequestConfigs))
      def policy: besom.types.Output[Option[String]] = output.map(_.flatMap(_.policy))
      def ringHashConfigs: besom.types.Output[
        Option[
          List[besom.api.consul.outputs.ConfigEntryServiceResolverLoadBalancerRingHashConfig]
        ]
      ] = output.map(_.flatMap(_.ringHashConfigs))
    }
  }
}
