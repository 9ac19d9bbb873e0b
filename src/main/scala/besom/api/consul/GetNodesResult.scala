package besom.api.consul
import besom.types.*
import besom.api.consul.outputs.*

/** @param datacenter
  *   \- (Optional) The datacenter to use. This overrides the agent's default datacenter and the datacenter in the provider setup.
  * @param id
  *   Terraform placeholder ID.
  * @param nodeIds
  *   The list of node IDs.
  * @param nodeNames
  *   The list of node names.
  * @param nodes
  *   A list of nodes. See `nodes` below.
  */
final case class GetNodesResult private (
  datacenter: String,
  id: String,
  nodeIds: List[String],
  nodeNames: List[String],
  nodes: List[GetNodesNode],
  queryOptions: Option[List[GetNodesQueryOption]]
)

object GetNodesResult:
  /**
   * The decoder can only be summoned where a Context is in scope.
   */
  given decoder(using Context): Decoder[GetNodesResult] =
    Decoder.derived[GetNodesResult]

  /**
   * Lets callers pull one field straight off an Output of the result without writing the map
   * themselves.
   */
  given outputOps: {} with
    extension (output: Output[GetNodesResult])
      def datacenter: Output[String] = output.map(toplevel => toplevel.datacenter)
      def id: Output[String] = output.map(toplevel => toplevel.id)
      def nodeIds: Output[List[String]] = output.map(toplevel => toplevel.nodeIds)
      def nodeNames: Output[List[String]] = output.map(toplevel => toplevel.nodeNames)
      def nodes: Output[List[GetNodesNode]] = output.map(toplevel => toplevel.nodes)
      def queryOptions: Output[Option[List[GetNodesQueryOption]]] = output.map(toplevel => toplevel.queryOptions)

  /**
   * Same accessors for an optional result; each yields None when the result is None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetNodesResult]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def nodeIds: Output[Option[List[String]]] = output.map(_.map(_.nodeIds))
      def nodeNames: Output[Option[List[String]]] = output.map(_.map(_.nodeNames))
      def nodes: Output[Option[List[GetNodesNode]]] = output.map(_.map(_.nodes))
      /**
       * queryOptions is already an Option, so flatMap folds a missing result and a missing field
       * into a single None rather than Some(None).
       */
      def queryOptions: Output[Option[List[GetNodesQueryOption]]] = output.map(_.flatMap(_.queryOptions))
