/*
 * Holds a service health result as output lists of checks, nodes and services, built from inputs
 * and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{Output, Input, Context, Encoder, ArgsEncoder}

/**
 * The private constructor means instances are built through the companion apply.
 */
final case class GetServiceHealthResultArgs private(
  checks: Output[List[GetServiceHealthResultCheckArgs]],
  nodes: Output[List[GetServiceHealthResultNodeArgs]],
  services: Output[List[GetServiceHealthResultServiceArgs]]
)

object GetServiceHealthResultArgs:

  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given encoder(using Context): Encoder[GetServiceHealthResultArgs] = besom.internal.Encoder.derived[GetServiceHealthResultArgs]

  given argsEncoder(using Context): ArgsEncoder[GetServiceHealthResultArgs] = besom.internal.ArgsEncoder.derived[GetServiceHealthResultArgs]

  /**
   * Each nested input list becomes one non-secret output of the list.
   */
  def apply(
    checks: Input[List[Input[GetServiceHealthResultCheckArgs]]],
    nodes: Input[List[Input[GetServiceHealthResultNodeArgs]]],
    services: Input[List[Input[GetServiceHealthResultServiceArgs]]]
  )(using Context): GetServiceHealthResultArgs = new GetServiceHealthResultArgs(
    checks.asOutput(isSecret = false),
    nodes.asOutput(isSecret = false),
    services.asOutput(isSecret = false)
  )
