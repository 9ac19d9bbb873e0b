/*
 * Represents the node of a health result as six required Outputs with derived encoders. apply
 * lifts each Input with asOutput and is the only way to build one, since the constructor is
 * private.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The node of a service instance. */
final case class GetServiceHealthResultNodeArgs private (
  address: Output[String],
  datacenter: Output[String],
  id: Output[String],
  meta: Output[Map[String, String]],
  name: Output[String],
  taggedAddresses: Output[Map[String, String]]
)

object GetServiceHealthResultNodeArgs:
  /**
   * meta and taggedAddresses take maps of Input values and are stored as Output[Map[String,
   * String]]; no parameter has a default.
   */
  def apply(
    address: Input[String],
    datacenter: Input[String],
    id: Input[String],
    meta: Input[Map[String, Input[String]]],
    name: Input[String],
    taggedAddresses: Input[Map[String, Input[String]]]
  )(using Context): GetServiceHealthResultNodeArgs =
    new GetServiceHealthResultNodeArgs(
      address = address.asOutput(),
      datacenter = datacenter.asOutput(),
      id = id.asOutput(),
      meta = meta.asOutput(),
      name = name.asOutput(),
      taggedAddresses = taggedAddresses.asOutput()
    )

  given encoder(using Context): Encoder[GetServiceHealthResultNodeArgs] = Encoder.derived[GetServiceHealthResultNodeArgs]
  given argsEncoder(using Context): ArgsEncoder[GetServiceHealthResultNodeArgs] = ArgsEncoder.derived[GetServiceHealthResultNodeArgs]
