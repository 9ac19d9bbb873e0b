/*
 * Holds the two string arguments of a namespace rule as outputs, built from plain or output inputs
 * through the companion's apply and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{Input, Context, Output}

final case class GetAclAuthMethodNamespaceRuleArgs private (
  bindNamespace: Output[String],
  selector: Output[String]
)

object GetAclAuthMethodNamespaceRuleArgs:
  /**
   * The constructor is private, so this is the only way to build it; each input is lifted with
   * isSecret = false, so neither value is marked secret.
   */
  def apply(bindNamespace: Input[String], selector: Input[String])(using Context): GetAclAuthMethodNamespaceRuleArgs =
    new GetAclAuthMethodNamespaceRuleArgs(
      bindNamespace = bindNamespace.asOutput(isSecret = false),
      selector = selector.asOutput(isSecret = false)
    )

  /**
   * Both encoders are derived from the case class fields and need a Context in scope.
   */
  given encoder(using Context): besom.types.Encoder[GetAclAuthMethodNamespaceRuleArgs] =
    besom.internal.Encoder.derived[GetAclAuthMethodNamespaceRuleArgs]
  given argsEncoder(using Context): besom.types.ArgsEncoder[GetAclAuthMethodNamespaceRuleArgs] =
    besom.internal.ArgsEncoder.derived[GetAclAuthMethodNamespaceRuleArgs]
end GetAclAuthMethodNamespaceRuleArgs
