/*
 * Holds the arguments of the getAclAuthMethod lookup: a required name and optional namespace,
 * namespace rules and partition. apply lifts each input to an Output, and the derived encoders
 * serialize the fields for the invoke.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getAclAuthMethod. */
final case class GetAclAuthMethodArgs private (
  name: Output[String],
  namespace: Output[Option[String]],
  namespaceRules: Output[Option[List[GetAclAuthMethodNamespaceRuleArgs]]],
  partition: Output[Option[String]]
)

object GetAclAuthMethodArgs:
  def apply(
    name: Input[String],
    namespace: Input.Optional[String] = None,
    namespaceRules: Input.Optional[List[Input[GetAclAuthMethodNamespaceRuleArgs]]] = None,
    partition: Input.Optional[String] = None
  )(using Context): GetAclAuthMethodArgs =
    // Each element of namespaceRules may itself be an Input, and asOptionOutput resolves the whole
    // list into one Output.
    new GetAclAuthMethodArgs(
      name = name.asOutput(),
      namespace = namespace.asOptionOutput(),
      namespaceRules = namespaceRules.asOptionOutput(),
      partition = partition.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetAclAuthMethodArgs] = Encoder.derived[GetAclAuthMethodArgs]
  given argsEncoder(using Context): ArgsEncoder[GetAclAuthMethodArgs] = ArgsEncoder.derived[GetAclAuthMethodArgs]
