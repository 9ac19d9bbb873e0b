/*
 * Models a decoded service and adds field accessors on its Outputs. decoder derives decoding from
 * the five fields; outputOps projects fields from an Output of the value, and optionOutputOps
 * projects them from an Output of an Option of it.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A service registered with a catalog entry. */
final case class CatalogEntryService private (
  address: Option[String],
  id: Option[String],
  name: String,
  port: Option[Int],
  tags: Option[List[String]]
)

object CatalogEntryService:
  given decoder(using Context): Decoder[CatalogEntryService] = Decoder.derived[CatalogEntryService]

  given outputOps: {} with
    extension (output: Output[CatalogEntryService])
      def address: Output[Option[String]] = output.map(_.address)
      def id: Output[Option[String]] = output.map(_.id)
      def name: Output[String] = output.map(_.name)
      def port: Output[Option[Int]] = output.map(_.port)
      def tags: Output[Option[List[String]]] = output.map(_.tags)

  /**
   * Option fields go through flatMap so that no Option is nested, while name, the one plain field,
   * uses map; an Output holding None yields None from every accessor.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[CatalogEntryService]])
      def address: Output[Option[String]] = output.map(_.flatMap(_.address))
      def id: Output[Option[String]] = output.map(_.flatMap(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def port: Output[Option[Int]] = output.map(_.flatMap(_.port))
      def tags: Output[Option[List[String]]] = output.map(_.flatMap(_.tags))
