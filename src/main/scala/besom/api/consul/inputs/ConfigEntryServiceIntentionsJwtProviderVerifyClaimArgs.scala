/*
 * Wraps an optional list of paths and an optional string as outputs, built only through the
 * companion's apply and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.types.*

/**
 * The private constructor sends callers through apply, so both fields always arrive as Output
 * values.
 */
final case class ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs private (
  paths: Output[Option[List[String]]],
  value: Output[Option[String]]
)

object ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs:
  def apply(
    paths: Input.Optional[List[Input[String]]] = None,
    value: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs =
    new ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs(
      paths = paths.asOptionOutput(isSecret = false),
      value = value.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs] =
    Encoder.derived

  /**
   * Like encoder, this is derived from the two fields and needs a Context in scope.
   */
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs] =
    ArgsEncoder.derived
