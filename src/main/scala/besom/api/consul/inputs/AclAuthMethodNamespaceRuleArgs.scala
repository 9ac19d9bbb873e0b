/*
 * Holds one namespace rule for a Consul ACL auth method as Output values, with derived encoders so
 * the rule can be serialized.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

final case class AclAuthMethodNamespaceRuleArgs private (
  bindNamespace: Output[String],
  selector: Output[Option[String]]
)

object AclAuthMethodNamespaceRuleArgs {
  /**
   * Accepts plain values or Outputs and lifts each into an Output; selector may be omitted and
   * then defaults to None.
   */
  def apply(
    bindNamespace: Input[String],
    selector: Input.Optional[String] = None
  )(using Context): AclAuthMethodNamespaceRuleArgs =
    new AclAuthMethodNamespaceRuleArgs(
      bindNamespace = bindNamespace.asOutput(),
      selector = selector.asOptionOutput()
    )

  // Field names are unmangled for the plain encoder only
  given encoder(using Context): Encoder[AclAuthMethodNamespaceRuleArgs] =
    besom.internal.Encoder.derived[AclAuthMethodNamespaceRuleArgs]

  /**
   * This is derived separately from the plain encoder above, and both need a Context in scope.
   */
  given argsEncoder(using Context): ArgsEncoder[AclAuthMethodNamespaceRuleArgs] =
    besom.internal.ArgsEncoder.derived[AclAuthMethodNamespaceRuleArgs]

}
