/*
 * Wraps an optional template variable name in an Output for the provider, with derived encoders
 * for both nested values and top-level arguments.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The variables of a role's templated policy. */
final case class AclRoleTemplatedPolicyTemplateVariablesArgs private (
  name: Output[Option[String]]
)

object AclRoleTemplatedPolicyTemplateVariablesArgs:
  def apply(
    name: Input.Optional[String] = None
  )(using Context): AclRoleTemplatedPolicyTemplateVariablesArgs =
    // A name left out stays None, so the field becomes an Output of None rather than being absent.
    new AclRoleTemplatedPolicyTemplateVariablesArgs(
      name = name.asOptionOutput()
    )

  given encoder(using Context): Encoder[AclRoleTemplatedPolicyTemplateVariablesArgs] = Encoder.derived[AclRoleTemplatedPolicyTemplateVariablesArgs]
  given argsEncoder(using Context): ArgsEncoder[AclRoleTemplatedPolicyTemplateVariablesArgs] = ArgsEncoder.derived[AclRoleTemplatedPolicyTemplateVariablesArgs]
