/*
 * Holds the four optional load-balancer settings (hash policies, least-request configs, policy
 * name, ring-hash configs) as Output values and supplies two encoders for them. The companion's
 * apply turns plain or Output inputs into these fields. The two givens each pair field names with
 * field encoders by list position. `encoder` runs the names through NameUnmangler first;
 * `argsEncoder` uses them unchanged.
 */
package besom.api.consul.inputs

import besom.types.{Output, Context}
import besom.types.Input

/**
 * The constructor is private, so outside code builds instances through the companion's apply,
 * which does the Input-to-Output conversion.
 */
final case class ConfigEntryServiceResolverLoadBalancerArgs private (
  hashPolicies: Output[Option[List[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs]]],
  leastRequestConfigs: Output[Option[List[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs]]],
  policy: Output[Option[String]],
  ringHashConfigs: Output[Option[List[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs]]]
)

object ConfigEntryServiceResolverLoadBalancerArgs:
  /**
   * Every argument defaults to None, so callers set only the settings they need. Each value, the
   * None default included, is lifted through asOptionOutput with isSecret = false, so none of
   * these fields is marked secret here.
   */
  def apply(hashPolicies: Input.Optional[List[Input[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs]]] = None, leastRequestConfigs: Input.Optional[List[Input[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs]]] = None, policy: Input.Optional[String] = None, ringHashConfigs: Input.Optional[List[Input[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs]]] = None)(using Context): ConfigEntryServiceResolverLoadBalancerArgs =
    new ConfigEntryServiceResolverLoadBalancerArgs(hashPolicies = hashPolicies.asOptionOutput(isSecret = false), leastRequestConfigs = leastRequestConfigs.asOptionOutput(isSecret = false), policy = policy.asOptionOutput(isSecret = false), ringHashConfigs = ringHashConfigs.asOptionOutput(isSecret = false))
  
  given encoder(using Context): besom.types.Encoder[ConfigEntryServiceResolverLoadBalancerArgs] = 
    import besom.internal.Encoder.given
    
    // Positions matter: List.zip pairs the first label with the first encoder and so on, and
    // silently drops extras if the lengths differ. Adding a field therefore means inserting it in
    // the same place in both lists.
    lazy val labels = List(
      "hashPolicies",
      "leastRequestConfigs",
      "policy",
      "ringHashConfigs"
    )

    lazy val encoders: List[besom.internal.Encoder[?]] = List(
      summon[besom.internal.Encoder[Output[Option[List[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs]]]]],
      summon[besom.internal.Encoder[Output[Option[List[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs]]]]],
      summon[besom.internal.Encoder[Output[Option[String]]]],
      summon[besom.internal.Encoder[Output[Option[List[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs]]]]]
    )

    // pair each unmangled property name with its field encoder
    lazy val nameEncoderPairs: List[(String, besom.internal.Encoder[_])] = labels.map(besom.internal.NameUnmangler.unmanglePropertyName).zip(encoders)

    // The product encoder receives the unmangled names, in the same order as the case class
    // fields.
    besom.internal.Encoder.encoderProduct[ConfigEntryServiceResolverLoadBalancerArgs](nameEncoderPairs)

  given argsEncoder(using Context): besom.types.ArgsEncoder[ConfigEntryServiceResolverLoadBalancerArgs] =
    import besom.internal.Encoder.given
    
    lazy val labels = List(
      "hashPolicies",
      "leastRequestConfigs",
      "policy",
      "ringHashConfigs"
    )

    lazy val encoders: List[besom.internal.Encoder[?]] = List(
      summon[besom.internal.Encoder[Output[Option[List[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs]]]]],
      summon[besom.internal.Encoder[Output[Option[List[ConfigEntryServiceResolverLoadBalancerLeastRequestConfigArgs]]]]],
      summon[besom.internal.Encoder[Output[Option[String]]]],
      summon[besom.internal.Encoder[Output[Option[List[ConfigEntryServiceResolverLoadBalancerRingHashConfigArgs]]]]]
    )

    // Unlike the plain encoder above, these labels skip NameUnmangler, so argument names stay
    // exactly as written, e.g. "ringHashConfigs".
    lazy val nameEncoderPairs: List[(String, besom.internal.Encoder[_])] = labels.zip(encoders)

    besom.internal.ArgsEncoder.argsEncoderProduct[ConfigEntryServiceResolverLoadBalancerArgs](nameEncoderPairs)
