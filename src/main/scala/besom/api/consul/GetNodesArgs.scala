/*
 * Holds optional query options for a nodes lookup, gathers them into one output and derives
 * encoders that serialise the arguments.
 */
package besom.api.consul

final case class GetNodesArgs private (
  queryOptions: besom.internal.Output[Option[List[besom.api.consul.inputs.GetNodesQueryOptionArgs]]]
)
object GetNodesArgs:
  def apply(
    queryOptions: besom.types.Input.Optional[List[besom.types.Input[besom.api.consul.inputs.GetNodesQueryOptionArgs]]] = None
  )(using besom.types.Context): GetNodesArgs =
    new GetNodesArgs(
      queryOptions = queryOptions.asOptionOutput(isSecret = false)
    )

  given encoder(using besom.types.Context): besom.types.Encoder[GetNodesArgs] =
    besom.internal.Encoder.derived[GetNodesArgs]

  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[GetNodesArgs] =
    besom.internal.ArgsEncoder.derived[GetNodesArgs]
