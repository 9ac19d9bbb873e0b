/*
 * Holds the arguments of the getServiceHealth lookup as Output values. name is required and the
 * other eight are optional. The companion's apply lifts every Input into an Output, and the
 * derived encoders serialize the case class.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getServiceHealth. */
final case class GetServiceHealthArgs private (
  datacenter: Output[Option[String]],
  filter: Output[Option[String]],
  name: Output[String],
  near: Output[Option[String]],
  nodeMeta: Output[Option[Map[String, String]]],
  passing: Output[Option[Boolean]],
  results: Output[Option[List[GetServiceHealthResultArgs]]],
  tag: Output[Option[String]],
  waitFor: Output[Option[String]]
)

object GetServiceHealthArgs:
  /**
   * name is required but sits after two defaulted parameters, so it is passed by name or after
   * datacenter and filter. nodeMeta takes a Map whose values are Inputs, so each value may be a
   * plain String or an Output.
   */
  def apply(
    datacenter: Input.Optional[String] = None,
    filter: Input.Optional[String] = None,
    name: Input[String],
    near: Input.Optional[String] = None,
    nodeMeta: Input.Optional[Map[String, Input[String]]] = None,
    passing: Input.Optional[Boolean] = None,
    results: Input.Optional[List[Input[GetServiceHealthResultArgs]]] = None,
    tag: Input.Optional[String] = None,
    waitFor: Input.Optional[String] = None
  )(using Context): GetServiceHealthArgs =
    // asOptionOutput turns the map of Input values in nodeMeta into one Output of an optional
    // Map[String, String], matching the field type. The other optional arguments are lifted the
    // same way.
    new GetServiceHealthArgs(
      datacenter = datacenter.asOptionOutput(),
      filter = filter.asOptionOutput(),
      name = name.asOutput(),
      near = near.asOptionOutput(),
      nodeMeta = nodeMeta.asOptionOutput(),
      passing = passing.asOptionOutput(),
      results = results.asOptionOutput(),
      tag = tag.asOptionOutput(),
      waitFor = waitFor.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetServiceHealthArgs] = Encoder.derived[GetServiceHealthArgs]
  given argsEncoder(using Context): ArgsEncoder[GetServiceHealthArgs] = ArgsEncoder.derived[GetServiceHealthArgs]
