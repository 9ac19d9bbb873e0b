/*
 * Holds one name value as a Besom Output and supplies derived encoders so it can be serialized as
 * an argument.
 */
package besom.api.consul.inputs

import besom.types.Context

final case class GetAclTokenTemplatedPolicyTemplateVariableArgs private (
  name: besom.types.Output[String]
)

object GetAclTokenTemplatedPolicyTemplateVariableArgs:
  /**
   * The constructor is private, so instances are built here; the name input is lifted into an
   * Output that is not marked secret.
   */
  def apply(
    name: besom.types.Input[String]
  )(using besom.types.Context): GetAclTokenTemplatedPolicyTemplateVariableArgs =
    new GetAclTokenTemplatedPolicyTemplateVariableArgs(
      name = name.asOutput(isSecret = false)
    )

  given encoder(using Context): besom.types.Encoder[GetAclTokenTemplatedPolicyTemplateVariableArgs] =
    besom.types.Encoder.derived[GetAclTokenTemplatedPolicyTemplateVariableArgs]
  given argsEncoder(using
    Context
  ): besom.types.ArgsEncoder[GetAclTokenTemplatedPolicyTemplateVariableArgs] =
    besom.types.ArgsEncoder.derived[GetAclTokenTemplatedPolicyTemplateVariableArgs]
