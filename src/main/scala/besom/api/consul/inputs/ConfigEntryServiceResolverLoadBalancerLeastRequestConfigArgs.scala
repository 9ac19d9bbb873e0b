/*
 * Wraps an optional least-request choice count as a non-secret output and supplies derived
 * encoders so the value can be serialized as resource arguments.
 */
package besom.api.consul.inputs

final case class ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs private (
  choiceCount: besom.types.Output[Option[Int]]
)

object ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs:
  def apply(
    choiceCount: besom.types.Input.Optional[Int] = None
  )(using besom.types.Context): ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs =
    // The constructor is private, so this apply is the only way to build the class; omitting
    // choiceCount yields an output holding None.
    new ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs(
      choiceCount = choiceCount.asOptionOutput(isSecret = false)
    )

  given encoder(using besom.types.Context): besom.types.Encoder[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs] =
    besom.internal.Encoder.derived[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs]

  /**
   * Like encoder above, this needs a Context in scope.
   */
  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs]
