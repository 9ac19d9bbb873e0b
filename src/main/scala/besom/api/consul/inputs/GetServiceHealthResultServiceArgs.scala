/*
 * Represents a service instance of a health result as six required Outputs with derived encoders.
 * apply is the only entry point and lifts each Input with asOutput.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A service instance. */
final case class GetServiceHealthResultServiceArgs private (
  address: Output[String],
  id: Output[String],
  meta: Output[Map[String, String]],
  name: Output[String],
  port: Output[Int],
  tags: Output[List[String]]
)

object GetServiceHealthResultServiceArgs:
  /**
   * tags and meta accept Inputs inside the list and the map; port, like every other field, has no
   * default.
   */
  def apply(
    address: Input[String],
    id: Input[String],
    meta: Input[Map[String, Input[String]]],
    name: Input[String],
    port: Input[Int],
    tags: Input[List[Input[String]]]
  )(using Context): GetServiceHealthResultServiceArgs =
    new GetServiceHealthResultServiceArgs(
      address = address.asOutput(),
      id = id.asOutput(),
      meta = meta.asOutput(),
      name = name.asOutput(),
      port = port.asOutput(),
      tags = tags.asOutput()
    )

  given encoder(using Context): Encoder[GetServiceHealthResultServiceArgs] = Encoder.derived[GetServiceHealthResultServiceArgs]
  given argsEncoder(using Context): ArgsEncoder[GetServiceHealthResultServiceArgs] = ArgsEncoder.derived[GetServiceHealthResultServiceArgs]
