/*
 * Sets one hash policy of a resolver's load balancer: a field name and value, source-IP and
 * terminal flags, and an optional list of cookie records, each as an optional Output.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A hash policy of a service resolver's load balancer. */
final case class ConfigEntryServiceResolverLoadBalancerHashPolicyArgs private (
  cookieConfigs: Output[Option[List[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs]]],
  field: Output[Option[String]],
  fieldValue: Output[Option[String]],
  sourceIp: Output[Option[Boolean]],
  terminal: Output[Option[Boolean]]
)

object ConfigEntryServiceResolverLoadBalancerHashPolicyArgs:
  /**
   * All parameters default to None, and apply accepts field, sourceIp and cookieConfigs together
   * without choosing among them.
   */
  def apply(
    cookieConfigs: Input.Optional[List[Input[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs]]] = None,
    field: Input.Optional[String] = None,
    fieldValue: Input.Optional[String] = None,
    sourceIp: Input.Optional[Boolean] = None,
    terminal: Input.Optional[Boolean] = None
  )(using Context): ConfigEntryServiceResolverLoadBalancerHashPolicyArgs =
    // cookieConfigs items may be Outputs of records, and they are gathered into one Output of the
    // list.
    new ConfigEntryServiceResolverLoadBalancerHashPolicyArgs(
      cookieConfigs = cookieConfigs.asOptionOutput(),
      field = field.asOptionOutput(),
      fieldValue = fieldValue.asOptionOutput(),
      sourceIp = sourceIp.asOptionOutput(),
      terminal = terminal.asOptionOutput()
    )

  /**
   * Derivation uses the cookie record's own encoder for the nested list.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs] = Encoder.derived[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverLoadBalancerHashPolicyArgs]
