/*
 * Bundles a datacenter and a node name as Output values, converted from Input values, and supplies
 * derived encoders so the pair can be serialized as call arguments.
 */
package besom.api.consul.inputs

import besom.internal.Output
import besom.types.Input

/**
 * The constructor is private, so every instance comes from apply, which turns each Input into an
 * Output.
 */
final case class GetAclTokenNodeIdentityArgs private (
  datacenter: Output[String],
  nodeName: Output[String]
)

object GetAclTokenNodeIdentityArgs:
  def apply(
    datacenter: Input[String],
    nodeName: Input[String]
  )(using besom.types.Context): GetAclTokenNodeIdentityArgs =
    new GetAclTokenNodeIdentityArgs(
      datacenter = datacenter.asOutput(),
      nodeName = nodeName.asOutput()
    )

  /**
   * Both givens need a Context in scope, like apply.
   */
  given encoder(using besom.types.Context): besom.types.Encoder[GetAclTokenNodeIdentityArgs] =
    besom.internal.Encoder.derived[GetAclTokenNodeIdentityArgs]
  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[GetAclTokenNodeIdentityArgs] =
    besom.internal.ArgsEncoder.derived[GetAclTokenNodeIdentityArgs]
