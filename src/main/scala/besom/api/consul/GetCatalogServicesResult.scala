/*
 * Models the decoded reply of the getCatalogServices lookup and adds field accessors on Output
 * values of it. A derived Decoder fills the case class. The extension sets expose each field from
 * an Output of the result or from an Output of an optional result.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getCatalogServices. */
final case class GetCatalogServicesResult private (
  datacenter: String,
  id: String,
  names: List[String],
  queryOptions: Option[List[GetCatalogServicesQueryOption]],
  services: Map[String, String],
  tags: Map[String, String]
)

object GetCatalogServicesResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetCatalogServicesResult] = Decoder.derived[GetCatalogServicesResult]

  given outputOps: {} with
    extension (output: Output[GetCatalogServicesResult])
      def datacenter: Output[String] = output.map(_.datacenter)
      def id: Output[String] = output.map(_.id)
      def names: Output[List[String]] = output.map(_.names)
      /**
       * queryOptions is the only Option field, so the plain accessor returns it unchanged.
       */
      def queryOptions: Output[Option[List[GetCatalogServicesQueryOption]]] = output.map(_.queryOptions)
      def services: Output[Map[String, String]] = output.map(_.services)
      def tags: Output[Map[String, String]] = output.map(_.tags)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetCatalogServicesResult]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def names: Output[Option[List[String]]] = output.map(_.map(_.names))
      /**
       * flatMap merges a missing result and a missing queryOptions into one None. services and
       * tags are plain Maps, so the accessors around this one only wrap them, giving None when the
       * result is absent.
       */
      def queryOptions: Output[Option[List[GetCatalogServicesQueryOption]]] = output.map(_.flatMap(_.queryOptions))
      def services: Output[Option[Map[String, String]]] = output.map(_.map(_.services))
      def tags: Output[Option[Map[String, String]]] = output.map(_.map(_.tags))
