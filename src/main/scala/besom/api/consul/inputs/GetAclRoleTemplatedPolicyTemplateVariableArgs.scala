/*
 * Wraps a templated policy variable's name as an Output and derives encoders for it; because the
 * constructor is private, apply is the only entry point.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A variable of a role's templated policy. */
final case class GetAclRoleTemplatedPolicyTemplateVariableArgs private (
  name: Output[String]
)

object GetAclRoleTemplatedPolicyTemplateVariableArgs:
  /**
   * name is required, so every instance carries a name Output.
   */
  def apply(
    name: Input[String]
  )(using Context): GetAclRoleTemplatedPolicyTemplateVariableArgs =
    new GetAclRoleTemplatedPolicyTemplateVariableArgs(
      name = name.asOutput()
    )

  given encoder(using Context): Encoder[GetAclRoleTemplatedPolicyTemplateVariableArgs] = Encoder.derived[GetAclRoleTemplatedPolicyTemplateVariableArgs]
  given argsEncoder(using Context): ArgsEncoder[GetAclRoleTemplatedPolicyTemplateVariableArgs] = ArgsEncoder.derived[GetAclRoleTemplatedPolicyTemplateVariableArgs]
