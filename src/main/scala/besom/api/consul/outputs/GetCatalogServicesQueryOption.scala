/*
 * Holds the query options of getCatalogServices in ten optional fields, plus Output accessors for
 * each field. Its fields match GetCatalogServiceQueryOption one for one, but the types are
 * separate, so each keeps its own decoder and accessors. waitIndex is an Int, and waitTime is kept
 * as an unparsed String.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The query options of getCatalogServices. */
final case class GetCatalogServicesQueryOption private (
  allowStale: Option[Boolean],
  datacenter: Option[String],
  namespace: Option[String],
  near: Option[String],
  nodeMeta: Option[Map[String, String]],
  partition: Option[String],
  requireConsistent: Option[Boolean],
  token: Option[String],
  waitIndex: Option[Int],
  waitTime: Option[String]
)

object GetCatalogServicesQueryOption:
  /**
   * Derived from the case class fields; needs a given Context wherever it is summoned.
   */
  given decoder(using Context): Decoder[GetCatalogServicesQueryOption] = Decoder.derived[GetCatalogServicesQueryOption]

  given outputOps: {} with
    extension (output: Output[GetCatalogServicesQueryOption])
      def allowStale: Output[Option[Boolean]] = output.map(_.allowStale)
      def datacenter: Output[Option[String]] = output.map(_.datacenter)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def near: Output[Option[String]] = output.map(_.near)
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.nodeMeta)
      def partition: Output[Option[String]] = output.map(_.partition)
      def requireConsistent: Output[Option[Boolean]] = output.map(_.requireConsistent)
      def token: Output[Option[String]] = output.map(_.token)
      def waitIndex: Output[Option[Int]] = output.map(_.waitIndex)
      /**
       * Returns the wait time string as decoded; no duration is parsed here.
       */
      def waitTime: Output[Option[String]] = output.map(_.waitTime)

  /**
   * Uses flatMap on every field because each one is optional. A missing options value and a
   * missing field therefore look the same to the caller.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetCatalogServicesQueryOption]])
      def allowStale: Output[Option[Boolean]] = output.map(_.flatMap(_.allowStale))
      def datacenter: Output[Option[String]] = output.map(_.flatMap(_.datacenter))
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def near: Output[Option[String]] = output.map(_.flatMap(_.near))
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.flatMap(_.nodeMeta))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def requireConsistent: Output[Option[Boolean]] = output.map(_.flatMap(_.requireConsistent))
      def token: Output[Option[String]] = output.map(_.flatMap(_.token))
      def waitIndex: Output[Option[Int]] = output.map(_.flatMap(_.waitIndex))
      def waitTime: Output[Option[String]] = output.map(_.flatMap(_.waitTime))
