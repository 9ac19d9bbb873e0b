/*
 * Carries an optional minimum and maximum ring size decoded from provider output. Extension
 * accessors let each field be read straight from an Output, or from an Output of Option, without
 * unwrapping by hand.
 */
package besom.api.consul.outputs

import besom.types.{Decoder, Context, Output}

final case class ConfigEntryServiceResolverLoadBalancerRingHashConfig private (
  maximumRingSize: Option[Int],
  minimumRingSize: Option[Int]
)

object ConfigEntryServiceResolverLoadBalancerRingHashConfig:
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolverLoadBalancerRingHashConfig])
      def maximumRingSize: Output[Option[Int]] = output.map(_.maximumRingSize)
      def minimumRingSize: Output[Option[Int]] = output.map(_.minimumRingSize)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceResolverLoadBalancerRingHashConfig]])
      /**
       * flatMap merges a missing config and a missing field into None, so Output(None) yields
       * Output(None) here.
       */
      def maximumRingSize: Output[Option[Int]] = output.map(_.flatMap(_.maximumRingSize))
      def minimumRingSize: Output[Option[Int]] = output.map(_.flatMap(_.minimumRingSize))

  /**
   * Derived from the case class fields; a Context must be in scope.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceResolverLoadBalancerRingHashConfig] =
    besom.internal.Decoder.derived
