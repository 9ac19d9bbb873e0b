/*
 * Holds the arguments for looking up a templated policy on a Consul ACL role, with each field
 * stored as an Output. Callers build it through the companion apply, which lifts plain Inputs
 * under a Context, and the derived givens then serialize the finished value.
 */
package besom.api.consul.inputs

import besom.types.{Input, Output, Context, Encoder, ArgsEncoder}

/**
 * The private constructor makes callers go through apply, so every field has already been
 * converted to an Output.
 */
final case class GetAclRoleTemplatedPolicyArgs private (
  datacenters: Output[List[String]],
  templateName: Output[String],
  templateVariables: Output[List[GetAclRoleTemplatedPolicyTemplateVariableArgs]]
)

object GetAclRoleTemplatedPolicyArgs:
  def apply(
    datacenters: Input[List[Input[String]]],
    templateName: Input[String],
    templateVariables: Input[List[Input[GetAclRoleTemplatedPolicyTemplateVariableArgs]]]
  )(using Context): GetAclRoleTemplatedPolicyArgs =
    // Each Input is converted with isSecret = false, so none of these values is marked secret.
    new GetAclRoleTemplatedPolicyArgs(
      datacenters = datacenters.asOutput(isSecret = false),
      templateName = templateName.asOutput(isSecret = false),
      templateVariables = templateVariables.asOutput(isSecret = false)
    )

  /**
   * Derived from the three fields of the case class, this is the encoder for the value as a whole.
   */
  given encoder(using Context): Encoder[GetAclRoleTemplatedPolicyArgs] =
    besom.internal.Encoder.derived[GetAclRoleTemplatedPolicyArgs]

  /**
   * A separate derived encoder that handles the value as an invocation's argument set.
   */
  given argsEncoder(using Context): ArgsEncoder[GetAclRoleTemplatedPolicyArgs] =
    besom.internal.ArgsEncoder.derived[GetAclRoleTemplatedPolicyArgs]
