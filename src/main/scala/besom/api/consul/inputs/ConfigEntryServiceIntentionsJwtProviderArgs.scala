/*
 * Names a JWT provider and its optional claim checks, held as Outputs and encoded through derived
 * encoders that also rely on the claim type's given encoder.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A JWT provider that an intention requires. */
final case class ConfigEntryServiceIntentionsJwtProviderArgs private (
  name: Output[Option[String]],
  verifyClaims: Output[Option[List[ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs]]]
)

object ConfigEntryServiceIntentionsJwtProviderArgs:
  /**
   * Both parameters default to None; verifyClaims takes a list whose items may each be an Output
   * of a claim record.
   */
  def apply(
    name: Input.Optional[String] = None,
    verifyClaims: Input.Optional[List[Input[ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs]]] = None
  )(using Context): ConfigEntryServiceIntentionsJwtProviderArgs =
    new ConfigEntryServiceIntentionsJwtProviderArgs(
      name = name.asOptionOutput(),
      verifyClaims = verifyClaims.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceIntentionsJwtProviderArgs] = Encoder.derived[ConfigEntryServiceIntentionsJwtProviderArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceIntentionsJwtProviderArgs] = ArgsEncoder.derived[ConfigEntryServiceIntentionsJwtProviderArgs]
