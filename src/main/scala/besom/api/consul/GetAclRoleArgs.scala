/*
 * Holds the arguments of the getAclRole lookup: a required name and optional namespace, partition
 * and templated policies. apply lifts each input to an Output, and the derived encoders serialize
 * the fields for the invoke.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getAclRole. */
final case class GetAclRoleArgs private (
  name: Output[String],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  templatedPolicies: Output[Option[List[GetAclRoleTemplatedPolicyArgs]]]
)

object GetAclRoleArgs:
  def apply(
    name: Input[String],
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    templatedPolicies: Input.Optional[List[Input[GetAclRoleTemplatedPolicyArgs]]] = None
  )(using Context): GetAclRoleArgs =
    new GetAclRoleArgs(
      name = name.asOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      templatedPolicies = templatedPolicies.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetAclRoleArgs] = Encoder.derived[GetAclRoleArgs]
  given argsEncoder(using Context): ArgsEncoder[GetAclRoleArgs] = ArgsEncoder.derived[GetAclRoleArgs]
