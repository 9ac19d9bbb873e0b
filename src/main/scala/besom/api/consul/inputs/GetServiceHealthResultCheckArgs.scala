/*
 * Represents a single health check result as nine required Outputs and derives encoders for it.
 * apply is reached because the constructor is private, and it lifts each Input with asOutput; no
 * parameter has a default, so all nine must be supplied.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A health check of a service instance. */
final case class GetServiceHealthResultCheckArgs private (
  id: Output[String],
  name: Output[String],
  node: Output[String],
  notes: Output[String],
  output: Output[String],
  serviceId: Output[String],
  serviceName: Output[String],
  serviceTags: Output[List[String]],
  status: Output[String]
)

object GetServiceHealthResultCheckArgs:
  /**
   * serviceTags is typed as a list of Inputs but stored as Output[List[String]], so its elements
   * end up in a single Output.
   */
  def apply(
    id: Input[String],
    name: Input[String],
    node: Input[String],
    notes: Input[String],
    output: Input[String],
    serviceId: Input[String],
    serviceName: Input[String],
    serviceTags: Input[List[Input[String]]],
    status: Input[String]
  )(using Context): GetServiceHealthResultCheckArgs =
    new GetServiceHealthResultCheckArgs(
      id = id.asOutput(),
      name = name.asOutput(),
      node = node.asOutput(),
      notes = notes.asOutput(),
      output = output.asOutput(),
      serviceId = serviceId.asOutput(),
      serviceName = serviceName.asOutput(),
      serviceTags = serviceTags.asOutput(),
      status = status.asOutput()
    )

  given encoder(using Context): Encoder[GetServiceHealthResultCheckArgs] = Encoder.derived[GetServiceHealthResultCheckArgs]
  given argsEncoder(using Context): ArgsEncoder[GetServiceHealthResultCheckArgs] = ArgsEncoder.derived[GetServiceHealthResultCheckArgs]
