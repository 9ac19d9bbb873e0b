/*
 * Holds the arguments for a Consul service-resolver config entry in the shape the Besom runtime
 * encodes. Callers build it through the companion's apply, which takes an optional Input for each
 * field and lifts it into an Output of an Option. The case class constructor is private, so apply
 * is the only way to build one outside the companion. The two given instances derive encoders from
 * the case class fields, and each needs a Context in scope.
 */
package besom.api.consul

import besom.internal.{Context, Output, Input}
import besom.internal.Encoder

/**
 * Every field is an Output wrapping an Option, so an argument left out is still present as an
 * Output holding None.
 */
final case class ConfigEntryServiceResolverArgs private (
  connectTimeout: Output[Option[String]],
  defaultSubset: Output[Option[String]],
  failovers: Output[Option[List[inputs.ConfigEntryServiceResolverFailoverArgs]]],
  loadBalancers: Output[Option[List[inputs.ConfigEntryServiceResolverLoadBalancerArgs]]],
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  redirects: Output[Option[List[inputs.ConfigEntryServiceResolverRedirectArgs]]],
  requestTimeout: Output[Option[String]],
  subsets: Output[Option[List[inputs.ConfigEntryServiceResolverSubsetArgs]]]
)

object ConfigEntryServiceResolverArgs:
  /**
   * Every parameter defaults to None; passing only a name yields that name wrapped in Some, while
   * the other ten fields become Outputs of None.
   */
  def apply(
    connectTimeout: Input.Optional[String] = None,
    defaultSubset: Input.Optional[String] = None,
    failovers: Input.Optional[List[Input[inputs.ConfigEntryServiceResolverFailoverArgs]]] = None,
    loadBalancers: Input.Optional[List[Input[inputs.ConfigEntryServiceResolverLoadBalancerArgs]]] = None,
    meta: Input.Optional[Map[String, Input[String]]] = None,
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    redirects: Input.Optional[List[Input[inputs.ConfigEntryServiceResolverRedirectArgs]]] = None,
    requestTimeout: Input.Optional[String] = None,
    subsets: Input.Optional[List[Input[inputs.ConfigEntryServiceResolverSubsetArgs]]] = None
  )(using Context): ConfigEntryServiceResolverArgs =
    // Each field is converted with isSecret = false, so none of these values are marked secret.
    new ConfigEntryServiceResolverArgs(
      connectTimeout = connectTimeout.asOptionOutput(isSecret = false),
      defaultSubset = defaultSubset.asOptionOutput(isSecret = false),
      failovers = failovers.asOptionOutput(isSecret = false),
      loadBalancers = loadBalancers.asOptionOutput(isSecret = false),
      meta = meta.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      redirects = redirects.asOptionOutput(isSecret = false),
      requestTimeout = requestTimeout.asOptionOutput(isSecret = false),
      subsets = subsets.asOptionOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields, so adding, removing or reordering a field changes what
   * gets encoded.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceResolverArgs] =
    Encoder.derived[ConfigEntryServiceResolverArgs]

  /**
   * Derived the same way as the Encoder above, from the same eleven fields.
   */
  given argsEncoder(using Context): besom.internal.ArgsEncoder[ConfigEntryServiceResolverArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceResolverArgs]
