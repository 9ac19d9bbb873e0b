/*
 * Holds three optional failover fields as Output values, which apply builds from plain or Output
 * inputs and the derived encoders serialize.
 */
package besom.api.consul.inputs

import besom.types.{Input, Context, Output, Encoder, ArgsEncoder}

/**
 * The private constructor makes callers go through apply, so every field arrives already lifted to
 * an Output.
 */
final case class PreparedQueryFailoverArgs private(
  datacenters: Output[Option[List[String]]],

  nearestN: Output[Option[Int]],

  targets: Output[Option[List[besom.api.consul.inputs.PreparedQueryFailoverTargetArgs]]]
)

object PreparedQueryFailoverArgs:
  def apply(datacenters: Input.Optional[List[Input[String]]] = None, nearestN: Input.Optional[Int] = None, targets: Input.Optional[List[Input[besom.api.consul.inputs.PreparedQueryFailoverTargetArgs]]] = None)(using Context): PreparedQueryFailoverArgs =
    // Each argument is lifted with isSecret = false, so none of the three fields is marked secret.
    new PreparedQueryFailoverArgs(datacenters = datacenters.asOptionOutput(isSecret = false), nearestN = nearestN.asOptionOutput(isSecret = false), targets = targets.asOptionOutput(isSecret = false))

  /**
   * Derived from the case class fields, so adding a field changes what is encoded; it needs a
   * Context in scope.
   */
  given encoder(using Context): Encoder[PreparedQueryFailoverArgs] =
    besom.internal.Encoder.derived[PreparedQueryFailoverArgs]

  given argsEncoder(using Context): ArgsEncoder[PreparedQueryFailoverArgs] =
    besom.internal.ArgsEncoder.derived[PreparedQueryFailoverArgs]
end PreparedQueryFailoverArgs
