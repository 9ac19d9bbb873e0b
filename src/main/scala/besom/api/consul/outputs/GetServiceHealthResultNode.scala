/*
 * Holds the node of a service health result in six required fields, including the meta and
 * taggedAddresses maps. It is shaped like GetNodesNode but is its own type with its own decoder
 * and accessors.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The node of a service instance. */
final case class GetServiceHealthResultNode private (
  address: String,
  datacenter: String,
  id: String,
  meta: Map[String, String],
  name: String,
  taggedAddresses: Map[String, String]
)

object GetServiceHealthResultNode:
  /**
   * Derived from the case class fields; needs a given Context wherever it is summoned.
   */
  given decoder(using Context): Decoder[GetServiceHealthResultNode] = Decoder.derived[GetServiceHealthResultNode]

  given outputOps: {} with
    extension (output: Output[GetServiceHealthResultNode])
      def address: Output[String] = output.map(_.address)
      def datacenter: Output[String] = output.map(_.datacenter)
      def id: Output[String] = output.map(_.id)
      def meta: Output[Map[String, String]] = output.map(_.meta)
      def name: Output[String] = output.map(_.name)
      def taggedAddresses: Output[Map[String, String]] = output.map(_.taggedAddresses)

  /**
   * No field is optional, so each accessor uses map. The result is None only when the node itself
   * is absent.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetServiceHealthResultNode]])
      def address: Output[Option[String]] = output.map(_.map(_.address))
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def meta: Output[Option[Map[String, String]]] = output.map(_.map(_.meta))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def taggedAddresses: Output[Option[Map[String, String]]] = output.map(_.map(_.taggedAddresses))
