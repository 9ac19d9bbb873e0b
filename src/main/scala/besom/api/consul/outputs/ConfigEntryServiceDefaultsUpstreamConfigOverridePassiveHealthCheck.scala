/*
 * Models decoded passive health check settings for one upstream override, with five optional
 * fields, and derives a decoder for them. Two extension givens let callers read a field straight
 * from an Output of the value or from an Output of an Option of it, without mapping by hand.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** How an upstream ejects unhealthy hosts. */
final case class ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck private (
  baseEjectionTime: Option[String],
  enforcingConsecutive5xx: Option[Int],
  interval: Option[String],
  maxEjectionPercent: Option[Int],
  maxFailures: Option[Int]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck] = Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck]

  /**
   * Each accessor maps the Output to one field, leaving that field's Option in place.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck])
      def baseEjectionTime: Output[Option[String]] = output.map(_.baseEjectionTime)
      def enforcingConsecutive5xx: Output[Option[Int]] = output.map(_.enforcingConsecutive5xx)
      def interval: Output[Option[String]] = output.map(_.interval)
      def maxEjectionPercent: Output[Option[Int]] = output.map(_.maxEjectionPercent)
      def maxFailures: Output[Option[Int]] = output.map(_.maxFailures)

  /**
   * Every field is an Option, so each accessor flattens with flatMap; Some(check) with interval
   * None gives None, the same as a None check.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck]])
      def baseEjectionTime: Output[Option[String]] = output.map(_.flatMap(_.baseEjectionTime))
      def enforcingConsecutive5xx: Output[Option[Int]] = output.map(_.flatMap(_.enforcingConsecutive5xx))
      def interval: Output[Option[String]] = output.map(_.flatMap(_.interval))
      def maxEjectionPercent: Output[Option[Int]] = output.map(_.flatMap(_.maxEjectionPercent))
      def maxFailures: Output[Option[Int]] = output.map(_.flatMap(_.maxFailures))
