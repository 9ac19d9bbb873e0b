/*
 * Models decoded passive health check settings for the upstreams, with five optional fields, and
 * adds accessors on Outputs of the value. decoder derives decoding from the fields. outputOps
 * projects a field from an Output of the value, and optionOutputOps projects it from an Output of
 * an Option of it.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** How the upstreams eject unhealthy hosts. */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck private (
  baseEjectionTime: Option[String],
  enforcingConsecutive5xx: Option[Int],
  interval: Option[String],
  maxEjectionPercent: Option[Int],
  maxFailures: Option[Int]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck] = Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck]

  /**
   * Each accessor is a map over the Output that returns the field as stored, including its Option.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck])
      def baseEjectionTime: Output[Option[String]] = output.map(_.baseEjectionTime)
      def enforcingConsecutive5xx: Output[Option[Int]] = output.map(_.enforcingConsecutive5xx)
      def interval: Output[Option[String]] = output.map(_.interval)
      def maxEjectionPercent: Output[Option[Int]] = output.map(_.maxEjectionPercent)
      def maxFailures: Output[Option[Int]] = output.map(_.maxFailures)

  /**
   * All five fields are Options, so flatMap is used throughout; Some(check) with maxFailures
   * Some(5) gives Some(5), and a None check gives None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck]])
      def baseEjectionTime: Output[Option[String]] = output.map(_.flatMap(_.baseEjectionTime))
      def enforcingConsecutive5xx: Output[Option[Int]] = output.map(_.flatMap(_.enforcingConsecutive5xx))
      def interval: Output[Option[String]] = output.map(_.flatMap(_.interval))
      def maxEjectionPercent: Output[Option[Int]] = output.map(_.flatMap(_.maxEjectionPercent))
      def maxFailures: Output[Option[Int]] = output.map(_.flatMap(_.maxFailures))
