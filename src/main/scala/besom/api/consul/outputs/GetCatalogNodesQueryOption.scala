/*
 * Holds nine optional values and exposes them to callers that only have them inside a besom
 * Output. A derived Decoder builds the record, and it needs a Context in scope. Two sets of
 * extension methods lift each field out of an Output without unwrapping it: one for a plain
 * record, and one for a record that may itself be absent.
 */
package besom.api.consul.outputs

/**
 * The private constructor also makes the generated apply private, so code outside this companion
 * gets values from the decoder rather than by building them.
 */
final case class GetCatalogNodesQueryOption private (
    allowStale: scala.Option[Boolean],
    datacenter: scala.Option[String],
    near: scala.Option[String],
    nodeMeta: scala.Option[Map[String, String]],
    partition: scala.Option[String],
    requireConsistent: scala.Option[Boolean],
    token: scala.Option[String],
    waitIndex: scala.Option[Int],
    waitTime: scala.Option[String]
)

object GetCatalogNodesQueryOption:
  /**
   * Derivation matches the field names and types listed above, so renaming or retyping a field
   * changes what the decoder accepts.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[GetCatalogNodesQueryOption] = besom.types.Decoder.derived

  given outputOps: {} with
    extension (output: besom.types.Output[GetCatalogNodesQueryOption])
      def allowStale: besom.types.Output[scala.Option[Boolean]] = output.map(_.allowStale)
      def datacenter: besom.types.Output[scala.Option[String]] = output.map(_.datacenter)
      def near: besom.types.Output[scala.Option[String]] = output.map(_.near)
      def nodeMeta: besom.types.Output[scala.Option[Map[String, String]]] = output.map(_.nodeMeta)
      def partition: besom.types.Output[scala.Option[String]] = output.map(_.partition)
      def requireConsistent: besom.types.Output[scala.Option[Boolean]] = output.map(_.requireConsistent)
      def token: besom.types.Output[scala.Option[String]] = output.map(_.token)
      def waitIndex: besom.types.Output[scala.Option[Int]] = output.map(_.waitIndex)
      def waitTime: besom.types.Output[scala.Option[String]] = output.map(_.waitTime)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[scala.Option[GetCatalogNodesQueryOption]])
      /**
       * flatMap merges the two layers of absence: an Output of None gives None, and Some of a
       * record whose allowStale is Some(true) gives Some(true).
       */
      def allowStale: besom.types.Output[scala.Option[Boolean]] = output.map(_.flatMap(_.allowStale))
      def datacenter: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.datacenter))
      def near: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.near))
      def nodeMeta: besom.types.Output[scala.Option[Map[String, String]]] = output.map(_.flatMap(_.nodeMeta))
      def partition: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.partition))
      def requireConsistent: besom.types.Output[scala.Option[Boolean]] = output.map(_.flatMap(_.requireConsistent))
      def token: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.token))
      def waitIndex: besom.types.Output[scala.Option[Int]] = output.map(_.flatMap(_.waitIndex))
      def waitTime: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.waitTime))
