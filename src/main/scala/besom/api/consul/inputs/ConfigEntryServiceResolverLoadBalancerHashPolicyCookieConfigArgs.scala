/*
 * Holds the cookie settings of a hash policy, namely a path, a session flag and a ttl string, as
 * optional Outputs. Hash policy records list these.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The cookie a hash policy hashes on. */
final case class ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs private (
  path: Output[Option[String]],
  session: Output[Option[Boolean]],
  ttl: Output[Option[String]]
)

object ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs:
  /**
   * Each setting defaults to None, and the ttl is kept as an unparsed string.
   */
  def apply(
    path: Input.Optional[String] = None,
    session: Input.Optional[Boolean] = None,
    ttl: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs =
    // Conversion is done per field, so setting session alone leaves path and ttl as Outputs of
    // None.
    new ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs(
      path = path.asOptionOutput(),
      session = session.asOptionOutput(),
      ttl = ttl.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs] = Encoder.derived[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs]
