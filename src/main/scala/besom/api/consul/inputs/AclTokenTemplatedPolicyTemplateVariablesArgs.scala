/*
 * Wraps one optional string field, name, as an Output and gives derived encoders for the wrapped
 * value.
 */
package besom.api.consul.inputs

import besom.types.{Input, Context, Output, Encoder, ArgsEncoder}

/**
 * Private constructor, so instances come only from apply, which lifts the optional input into an
 * Output.
 */
final case class AclTokenTemplatedPolicyTemplateVariablesArgs private(
  name: Output[Option[String]]
)
object AclTokenTemplatedPolicyTemplateVariablesArgs:
  def apply(
    name: Input.Optional[String] = None
  )(using Context): AclTokenTemplatedPolicyTemplateVariablesArgs =
    // The default None still yields an Output, so name is never a bare Option.
    new AclTokenTemplatedPolicyTemplateVariablesArgs(
      name = name.asOptionOutput()
    )

  /**
   * Both encoders are derived from the single field and, like apply, need a Context in scope.
   */
  given encoder(using Context): Encoder[AclTokenTemplatedPolicyTemplateVariablesArgs] =
    besom.internal.Encoder.derived[AclTokenTemplatedPolicyTemplateVariablesArgs]

  given argsEncoder(using Context): ArgsEncoder[AclTokenTemplatedPolicyTemplateVariablesArgs] =
    besom.internal.ArgsEncoder.derived[AclTokenTemplatedPolicyTemplateVariablesArgs]
