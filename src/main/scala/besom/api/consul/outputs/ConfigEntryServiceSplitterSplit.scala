/*
 * Holds one split of a service's traffic: a required service name and weight, and optional
 * namespace, partition and subset. Accessors read each field from an Output. The required fields
 * keep their plain types on a present value and gain an Option only on the optional path.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A share of a service's traffic. */
final case class ConfigEntryServiceSplitterSplit private (
  namespace: Option[String],
  partition: Option[String],
  service: String,
  serviceSubset: Option[String],
  weight: Double
)

object ConfigEntryServiceSplitterSplit:
  /**
   * Derived from the case class fields; needs a given Context in scope.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceSplitterSplit] = Decoder.derived[ConfigEntryServiceSplitterSplit]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceSplitterSplit])
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def partition: Output[Option[String]] = output.map(_.partition)
      def service: Output[String] = output.map(_.service)
      def serviceSubset: Output[Option[String]] = output.map(_.serviceSubset)
      /**
       * weight is a Double as decoded. No range or sum over the splits is checked here.
       */
      def weight: Output[Double] = output.map(_.weight)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceSplitterSplit]])
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def service: Output[Option[String]] = output.map(_.map(_.service))
      def serviceSubset: Output[Option[String]] = output.map(_.flatMap(_.serviceSubset))
      /**
       * Uses map because weight is required. Output(Some(split with weight 0.5)) gives Some(0.5),
       * and Output(None) gives None.
       */
      def weight: Output[Option[Double]] = output.map(_.map(_.weight))
