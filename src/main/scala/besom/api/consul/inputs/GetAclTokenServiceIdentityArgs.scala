/*
 * Wraps a list of datacenters and a service name as Outputs, converting caller Inputs in apply,
 * and supplies derived Encoder and ArgsEncoder instances that need a Context.
 */
package besom.api.consul.inputs

import besom.types.{Input, Output, Context}

/**
 * Private constructor forces creation through apply, so both fields are always Outputs.
 */
final case class GetAclTokenServiceIdentityArgs private (
  datacenters: Output[List[String]],
  serviceName: Output[String]
)

object GetAclTokenServiceIdentityArgs:
  def apply(
    datacenters: Input[List[Input[String]]],
    serviceName: Input[String]
  )(using Context): GetAclTokenServiceIdentityArgs =
    // asOutput lifts each Input, collapsing the nested list of Input strings into one
    // Output[List[String]], so callers may pass plain values or Outputs.
    new GetAclTokenServiceIdentityArgs(
      datacenters = datacenters.asOutput(),
      serviceName = serviceName.asOutput()
    )

  given encoder(using Context): besom.types.Encoder[GetAclTokenServiceIdentityArgs] =
    besom.internal.Encoder.derived[GetAclTokenServiceIdentityArgs]

  given argsEncoder(using Context): besom.types.ArgsEncoder[GetAclTokenServiceIdentityArgs] =
    besom.internal.ArgsEncoder.derived[GetAclTokenServiceIdentityArgs]
