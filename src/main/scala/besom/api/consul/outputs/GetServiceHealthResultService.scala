/*
 * Holds the service part of a service health result in six required fields: address, id, meta map,
 * name, Int port and a tags list. Extension accessors read each field from an Output.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A service instance. */
final case class GetServiceHealthResultService private (
  address: String,
  id: String,
  meta: Map[String, String],
  name: String,
  port: Int,
  tags: List[String]
)

object GetServiceHealthResultService:
  /**
   * Derived from the case class fields; needs a given Context in scope.
   */
  given decoder(using Context): Decoder[GetServiceHealthResultService] = Decoder.derived[GetServiceHealthResultService]

  given outputOps: {} with
    extension (output: Output[GetServiceHealthResultService])
      def address: Output[String] = output.map(_.address)
      def id: Output[String] = output.map(_.id)
      def meta: Output[Map[String, String]] = output.map(_.meta)
      def name: Output[String] = output.map(_.name)
      def port: Output[Int] = output.map(_.port)
      def tags: Output[List[String]] = output.map(_.tags)

  /**
   * Uses map because every field is required. An empty tags list gives Some(Nil), so None here can
   * only mean an absent service.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetServiceHealthResultService]])
      def address: Output[Option[String]] = output.map(_.map(_.address))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def meta: Output[Option[Map[String, String]]] = output.map(_.map(_.meta))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def port: Output[Option[Int]] = output.map(_.map(_.port))
      def tags: Output[Option[List[String]]] = output.map(_.map(_.tags))
