/*
 * Holds the arguments for one HTTP header match, with every field stored as an Output. The
 * companion's apply lifts plain or optional Inputs into non-secret Outputs, and the derived given
 * encoders turn an instance into the serialized form.
 */
package besom.api.consul.inputs
import besom.types.{Input, Context, Output}

/**
 * The constructor is private, so instances are built through the companion apply, which does the
 * Input-to-Output conversion.
 */
final case class ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs private(
  exact: Output[Option[String]],
  invert: Output[Option[Boolean]],
  name: Output[String],
  prefix: Output[Option[String]],
  present: Output[Option[Boolean]],
  regex: Output[Option[String]],
  suffix: Output[Option[String]]
)

object ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs {
  /**
   * Only name is required; each other argument defaults to None, which becomes an Output holding
   * None.
   */
  def apply(
    exact: Input.Optional[String] = None,
    invert: Input.Optional[Boolean] = None,
    name: Input[String],
    prefix: Input.Optional[String] = None,
    present: Input.Optional[Boolean] = None,
    regex: Input.Optional[String] = None,
    suffix: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs =
    // Every field is converted with isSecret = false, so no value here is marked secret.
    new ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs(
      exact = exact.asOptionOutput(isSecret = false),
      invert = invert.asOptionOutput(isSecret = false),
      name = name.asOutput(isSecret = false),
      prefix = prefix.asOptionOutput(isSecret = false),
      present = present.asOptionOutput(isSecret = false),
      regex = regex.asOptionOutput(isSecret = false),
      suffix = suffix.asOptionOutput(isSecret = false)
    )

  /**
   * Both encoders are derived from the case class fields and, like apply, need a Context in scope.
   */
  given encoder(using Context): besom.types.Encoder[ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs] =
    besom.internal.Encoder.derived[ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs]
  given argsEncoder(using Context): besom.types.ArgsEncoder[ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs]
}
