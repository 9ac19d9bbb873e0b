package besom.api.consul.outputs

import besom.types.Output

/**
 * The constructor is private, so outside code gets instances from the decoder below rather than
 * building them.
 */
final case class GetServiceService private (
  /** (string) The address of the service.
    */
  address: String,
  /** (string) Index of the Consul table at which the service was created.
    */
  createIndex: String,
  /** (string) Whether service tags can be overridden on this service.
    */
  enableTagOverride: String,
  /** (string) A unique service instance identifier.
    */
  id: String,
  /** (map) Arbitrary KV metadata linked to the service instance.
    */
  meta: Map[String, String],
  /** (string) Index of the Consul table at which the service was last modified.
    */
  modifyIndex: String,
  /** (string) The name of the service.
    */
  name: String,
  /** (string) The address of the node the service is registered on.
    */
  nodeAddress: String,
  /** (string) The ID of the node the service is registered on.
    */
  nodeId: String,
  /** (map) Arbitrary KV metadata linked to the node the service is registered
    * on.
    */
  nodeMeta: Map[String, String],
  /** (string) The name of the node the service is registered on.
    */
  nodeName: String,
  /** (string) The port of the service.
    */
  port: String,
  /** (map) A map of additional addresses at which the service is being served.
    */
  taggedAddresses: Map[String, String],
  /** (list) A list of values that are opaque to Consul, but can be
    * used to distinguish between services or nodes.
    */
  tags: List[String]
)

object GetServiceService:
  /**
   * Needs a Context in scope. The decoder is derived from this field list, so adding, renaming or
   * retyping a field changes what it decodes.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[GetServiceService] =
    besom.types.Decoder
      .derived[GetServiceService]

  /**
   * Each accessor is a plain map over the Output, so it adds no effect of its own and keeps the
   * Output's own behaviour.
   */
  given outputOps: {} with
    extension (output: Output[GetServiceService])
      def address: Output[String] = output.map(_.address)
      def createIndex: Output[String] = output.map(_.createIndex)
      def enableTagOverride: Output[String] = output.map(_.enableTagOverride)
      def id: Output[String] = output.map(_.id)
      def meta: Output[Map[String, String]] = output.map(_.meta)
      def modifyIndex: Output[String] = output.map(_.modifyIndex)
      def name: Output[String] = output.map(_.name)
      def nodeAddress: Output[String] = output.map(_.nodeAddress)
      def nodeId: Output[String] = output.map(_.nodeId)
      def nodeMeta: Output[Map[String, String]] = output.map(_.nodeMeta)
      def nodeName: Output[String] = output.map(_.nodeName)
      /**
       * The port and the two indexes stay Strings. Nothing here parses them as numbers.
       */
      def port: Output[String] = output.map(_.port)
      def taggedAddresses: Output[Map[String, String]] = output.map(_.taggedAddresses)
      def tags: Output[List[String]] = output.map(_.tags)
  end outputOps

  /**
   * These share names with outputOps without clashing, because the receiver is
   * Output[Option[...]]. A None result stays None for every field, with no default filled in.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetServiceService]])
      def address: Output[Option[String]] = output.map(_.map(_.address))
      def createIndex: Output[Option[String]] = output.map(_.map(_.createIndex))
      def enableTagOverride: Output[Option[String]] = output.map(_.map(_.enableTagOverride))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def meta: Output[Option[Map[String, String]]] = output.map(_.map(_.meta))
      def modifyIndex: Output[Option[String]] = output.map(_.map(_.modifyIndex))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def nodeAddress: Output[Option[String]] = output.map(_.map(_.nodeAddress))
      def nodeId: Output[Option[String]] = output.map(_.map(_.nodeId))
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.map(_.nodeMeta))
      def nodeName: Output[Option[String]] = output.map(_.map(_.nodeName))
      def port: Output[Option[String]] = output.map(_.map(_.port))
      def taggedAddresses: Output[Option[Map[String, String]]] = output.map(_.map(_.taggedAddresses))
      def tags: Output[Option[List[String]]] = output.map(_.map(_.tags))
  end optionOutputOps
end GetServiceService
