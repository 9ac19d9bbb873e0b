/*
 * Holds the arguments of the getConfigEntry lookup as Output values. Two of them are required and
 * two are optional. The companion's apply lifts the Inputs, and the derived encoders serialize
 * them.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getConfigEntry. */
final case class GetConfigEntryArgs private (
  kind: Output[String],
  name: Output[String],
  namespace: Output[Option[String]],
  partition: Output[Option[String]]
)

object GetConfigEntryArgs:
  /**
   * kind and name have no default and must be given. namespace and partition, if left out, become
   * Outputs of None.
   */
  def apply(
    kind: Input[String],
    name: Input[String],
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None
  )(using Context): GetConfigEntryArgs =
    new GetConfigEntryArgs(
      kind = kind.asOutput(),
      name = name.asOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetConfigEntryArgs] = Encoder.derived[GetConfigEntryArgs]
  given argsEncoder(using Context): ArgsEncoder[GetConfigEntryArgs] = ArgsEncoder.derived[GetConfigEntryArgs]
