/*
 * Holds the query options of getCatalogService in ten optional fields, and adds accessors that
 * read each field from an Output. waitIndex is an Int, while waitTime and the other text fields
 * stay as Strings. It has the same shape as GetCatalogServicesQueryOption but is a distinct type,
 * so the givens of one never apply to the other.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The query options of getCatalogService. */
final case class GetCatalogServiceQueryOption private (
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

object GetCatalogServiceQueryOption:
  /**
   * Derived from the case class fields; a given Context must be in scope to summon it.
   */
  given decoder(using Context): Decoder[GetCatalogServiceQueryOption] = Decoder.derived[GetCatalogServiceQueryOption]

  given outputOps: {} with
    extension (output: Output[GetCatalogServiceQueryOption])
      def allowStale: Output[Option[Boolean]] = output.map(_.allowStale)
      def datacenter: Output[Option[String]] = output.map(_.datacenter)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def near: Output[Option[String]] = output.map(_.near)
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.nodeMeta)
      def partition: Output[Option[String]] = output.map(_.partition)
      def requireConsistent: Output[Option[Boolean]] = output.map(_.requireConsistent)
      def token: Output[Option[String]] = output.map(_.token)
      /**
       * Passes the value through with no conversion.
       */
      def waitIndex: Output[Option[Int]] = output.map(_.waitIndex)
      def waitTime: Output[Option[String]] = output.map(_.waitTime)

  /**
   * Every field is optional, so each accessor uses flatMap. Output(None) and Output(Some(options
   * with token None)) both make token give None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetCatalogServiceQueryOption]])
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
