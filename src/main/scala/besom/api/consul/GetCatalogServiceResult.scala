/*
 * Holds the Consul catalog-service lookup result and lets callers read its fields from inside an
 * Output. A decoder turns incoming data into the case class, and two sets of extensions map each
 * field out of a plain or optional result.
 */
package besom.api.consul

import besom.types.*
/**
 * The private constructor stops outside code from building this directly, so instances come from
 * the companion's decoder.
 */
final case class GetCatalogServiceResult private(
  datacenter: scala.Option[String],
  filter: scala.Option[String],
  id: String,
  name: String,
  queryOptions: scala.Option[List[outputs.GetCatalogServiceQueryOption]],
  services: List[outputs.GetCatalogServiceService],
  tag: scala.Option[String]
)
object GetCatalogServiceResult:
  /**
   * A Context must be in scope for this derived decoder to be available.
   */
  given decoder(using Context): Decoder[GetCatalogServiceResult] = besom.internal.Decoder.derived[GetCatalogServiceResult]

  /**
   * Each extension is a plain map, so reading a field keeps the Output wrapper.
   */
  given outputOps: {} with
    extension (output: Output[GetCatalogServiceResult])
      def datacenter: Output[scala.Option[String]] = output.map(_.datacenter)
      def filter: Output[scala.Option[String]] = output.map(_.filter)
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)
      def queryOptions: Output[scala.Option[List[outputs.GetCatalogServiceQueryOption]]] = output.map(_.queryOptions)
      def services: Output[List[outputs.GetCatalogServiceService]] = output.map(_.services)
      def tag: Output[scala.Option[String]] = output.map(_.tag)

  given optionOutputOps: {} with
    extension (output: Output[scala.Option[GetCatalogServiceResult]])
      /**
       * Fields that are already optional use flatMap, so an absent result and an absent field both
       * give None rather than a nested option. Required fields such as id use map: None stays None
       * and Some(r) becomes Some(r.id).
       */
      def datacenter: Output[scala.Option[String]] = output.map(_.flatMap(_.datacenter))
      def filter: Output[scala.Option[String]] = output.map(_.flatMap(_.filter))
      def id: Output[scala.Option[String]] = output.map(_.map(_.id))
      def name: Output[scala.Option[String]] = output.map(_.map(_.name))
      def queryOptions: Output[scala.Option[List[outputs.GetCatalogServiceQueryOption]]] = output.map(_.flatMap(_.queryOptions))
      def services: Output[scala.Option[List[outputs.GetCatalogServiceService]]] = output.map(_.map(_.services))
      def tag: Output[scala.Option[String]] = output.map(_.flatMap(_.tag))
