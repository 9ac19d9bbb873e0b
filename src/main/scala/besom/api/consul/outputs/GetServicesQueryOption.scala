/*
 * Holds the query options of a services lookup result as an immutable record of ten optional
 * fields and decodes it through a derived Decoder. Two sets of extension methods let callers read
 * any field directly from an Output, one for an Output of the record and one for an Output of an
 * optional record, so callers need not write the map themselves.
 */
package besom.api.consul.outputs

import besom.types.*

/**
 * The private constructor stops callers from building instances directly, so values come through
 * the decoder below.
 */
final case class GetServicesQueryOption private(
  allowStale: scala.Option[Boolean],
  datacenter: scala.Option[String],
  namespace: scala.Option[String],
  near: scala.Option[String],
  nodeMeta: scala.Option[Map[String, String]],
  partition: scala.Option[String],
  requireConsistent: scala.Option[Boolean],
  token: scala.Option[String],
  waitIndex: scala.Option[Int],
  waitTime: scala.Option[String]
)

object GetServicesQueryOption:
  /**
   * The decoder needs a Context in scope, so it can only be summoned where one is given.
   */
  given decoder(using besom.types.Context): Decoder[GetServicesQueryOption] =
    Decoder.derived[GetServicesQueryOption]
  given outputOps: {} with
    extension (output: Output[GetServicesQueryOption])
      def allowStale: Output[scala.Option[Boolean]] = output.map(_.allowStale)
      def datacenter: Output[scala.Option[String]] = output.map(_.datacenter)
      def namespace: Output[scala.Option[String]] = output.map(_.namespace)
      def near: Output[scala.Option[String]] = output.map(_.near)
      def nodeMeta: Output[scala.Option[Map[String, String]]] = output.map(_.nodeMeta)
      def partition: Output[scala.Option[String]] = output.map(_.partition)
      def requireConsistent: Output[scala.Option[Boolean]] = output.map(_.requireConsistent)
      def token: Output[scala.Option[String]] = output.map(_.token)
      def waitIndex: Output[scala.Option[Int]] = output.map(_.waitIndex)
      def waitTime: Output[scala.Option[String]] = output.map(_.waitTime)
  given optionOutputOps: {} with
    extension (output: Output[scala.Option[GetServicesQueryOption]])
      /**
       * flatMap merges the two Option layers: an absent record gives None, and a present record
       * gives its own field, such as Some(5) for waitIndex = Some(5) or None when that field is
       * unset.
       */
      def allowStale: Output[scala.Option[Boolean]] = output.map(_.flatMap(_.allowStale))
      def datacenter: Output[scala.Option[String]] = output.map(_.flatMap(_.datacenter))
      def namespace: Output[scala.Option[String]] = output.map(_.flatMap(_.namespace))
      def near: Output[scala.Option[String]] = output.map(_.flatMap(_.near))
      def nodeMeta: Output[scala.Option[Map[String, String]]] = output.map(_.flatMap(_.nodeMeta))
      def partition: Output[scala.Option[String]] = output.map(_.flatMap(_.partition))
      def requireConsistent: Output[scala.Option[Boolean]] = output.map(_.flatMap(_.requireConsistent))
      def token: Output[scala.Option[String]] = output.map(_.flatMap(_.token))
      def waitIndex: Output[scala.Option[Int]] = output.map(_.flatMap(_.waitIndex))
      def waitTime: Output[scala.Option[String]] = output.map(_.flatMap(_.waitTime))
