/*
 * Describes one header that a service check sends, a name and its list of values, as Outputs with
 * derived encoders; apply is the only way in.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A header that a service check sends. */
final case class ServiceCheckHeaderArgs private (
  name: Output[String],
  values: Output[List[String]]
)

object ServiceCheckHeaderArgs:
  /**
   * Both parameters are required, and values accepts a list of Inputs.
   */
  def apply(
    name: Input[String],
    values: Input[List[Input[String]]]
  )(using Context): ServiceCheckHeaderArgs =
    new ServiceCheckHeaderArgs(
      name = name.asOutput(),
      values = values.asOutput()
    )

  given encoder(using Context): Encoder[ServiceCheckHeaderArgs] = Encoder.derived[ServiceCheckHeaderArgs]
  given argsEncoder(using Context): ArgsEncoder[ServiceCheckHeaderArgs] = ArgsEncoder.derived[ServiceCheckHeaderArgs]
