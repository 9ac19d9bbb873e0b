/*
 * Wraps the inputs of a templated policy on an ACL role as Outputs, built only through the
 * companion's apply and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.internal.{Input, Context, Output, Encoder}

final case class AclRoleTemplatedPolicyArgs private (
  datacenters: Output[Option[List[String]]],
  templateName: Output[String],
  templateVariables: Output[Option[AclRoleTemplatedPolicyTemplateVariablesArgs]]
)

object AclRoleTemplatedPolicyArgs:
  def apply(
    datacenters: Input.Optional[List[Input[String]]] = None,
    templateName: Input[String],
    templateVariables: Input.Optional[AclRoleTemplatedPolicyTemplateVariablesArgs] = None
  )(using Context): AclRoleTemplatedPolicyArgs =
    // Each argument is lifted with isSecret = false, and an omitted optional one becomes an Output
    // holding None, so templateName is the only value a caller must give.
    new AclRoleTemplatedPolicyArgs(
      datacenters = datacenters.asOptionOutput(isSecret = false),
      templateName = templateName.asOutput(isSecret = false),
      templateVariables = templateVariables.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[AclRoleTemplatedPolicyArgs]           = besom.internal.Encoder.derived
  given argsEncoder(using Context): besom.internal.ArgsEncoder[AclRoleTemplatedPolicyArgs] = besom.internal.ArgsEncoder.derived
