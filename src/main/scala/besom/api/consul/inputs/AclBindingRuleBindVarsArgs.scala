/*
 * Carries one optional name as an Output, encoded into provider arguments; the constructor is
 * private, so callers build it through apply.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The values that a templated-policy binding rule binds. */
final case class AclBindingRuleBindVarsArgs private (
  name: Output[Option[String]]
)

object AclBindingRuleBindVarsArgs:
  def apply(
    name: Input.Optional[String] = None
  )(using Context): AclBindingRuleBindVarsArgs =
    // An omitted name stays None, which asOptionOutput turns into an Output of None.
    new AclBindingRuleBindVarsArgs(
      name = name.asOptionOutput()
    )

  given encoder(using Context): Encoder[AclBindingRuleBindVarsArgs] = Encoder.derived[AclBindingRuleBindVarsArgs]
  given argsEncoder(using Context): ArgsEncoder[AclBindingRuleBindVarsArgs] = ArgsEncoder.derived[AclBindingRuleBindVarsArgs]
