/*
 * Holds an optional list of JWT provider arguments as a non-secret Output, built only through the
 * companion apply, with derived encoders that need a Context in scope.
 */
package besom.api.consul
package inputs

import besom.*
import besom.internal.*

final case class ConfigEntryServiceIntentionsJwtArgs private (
  providers: Output[Option[List[ConfigEntryServiceIntentionsJwtProviderArgs]]]
)
object ConfigEntryServiceIntentionsJwtArgs:
  /**
   * An omitted argument defaults to None, which asOptionOutput turns into an Output holding None
   * rather than failing.
   */
  def apply(
    providers: Input.Optional[
      List[Input[
        ConfigEntryServiceIntentionsJwtProviderArgs
      ]]
    ] = None
  )(using Context): ConfigEntryServiceIntentionsJwtArgs =
    new ConfigEntryServiceIntentionsJwtArgs(
      providers = providers.asOptionOutput(isSecret = false)
    )

  /**
   * Both encoders are derived from the case class fields, so adding a field changes the encoded
   * form.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceIntentionsJwtArgs] =
    Encoder.derived[ConfigEntryServiceIntentionsJwtArgs]
  given argsEncoder(using
    Context
  ): besom.internal.ArgsEncoder[ConfigEntryServiceIntentionsJwtArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceIntentionsJwtArgs]
