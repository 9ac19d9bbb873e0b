/*
 * Holds the cookie settings of a hash policy, with three optional fields, plus accessors that read
 * them from an Output. The derived decoder builds instances, and the two given blocks add the
 * accessors for present and possibly absent values.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The cookie a hash policy hashes on. */
final case class ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig private (
  path: Option[String],
  session: Option[Boolean],
  ttl: Option[String]
)

object ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig:
  given decoder(using Context): Decoder[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig] = Decoder.derived[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig])
      def path: Output[Option[String]] = output.map(_.path)
      def session: Output[Option[Boolean]] = output.map(_.session)
      def ttl: Output[Option[String]] = output.map(_.ttl)

  /**
   * Each accessor uses flatMap, so None results whether the cookie config or the field is missing.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfig]])
      def path: Output[Option[String]] = output.map(_.flatMap(_.path))
      def session: Output[Option[Boolean]] = output.map(_.flatMap(_.session))
      def ttl: Output[Option[String]] = output.map(_.flatMap(_.ttl))
