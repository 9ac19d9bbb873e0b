/*
 * Holds optional maximum and minimum ring sizes as Outputs for the provider.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The ring hash settings of a service resolver's load balancer. */
final case class ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs private (
  maximumRingSize: Output[Option[Int]],
  minimumRingSize: Output[Option[Int]]
)

object ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs:
  /**
   * Both sizes default to None and are not compared, so a minimum larger than the maximum is
   * accepted here.
   */
  def apply(
    maximumRingSize: Input.Optional[Int] = None,
    minimumRingSize: Input.Optional[Int] = None
  )(using Context): ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs =
    // Each size converts independently, so one can be set while the other stays an Output of None.
    new ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs(
      maximumRingSize = maximumRingSize.asOptionOutput(),
      minimumRingSize = minimumRingSize.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs] = Encoder.derived[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs]
