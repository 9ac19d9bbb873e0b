/*
 * Holds the optional default and override lists of upstream settings as non-secret outputs, which
 * the companion builds and the derived encoders serialize.
 */
package besom.api.consul.inputs

import besom.internal.*

/**
 * The private constructor means values come only through the companion apply.
 */
final case class ConfigEntryServiceDefaultsUpstreamConfigArgs private (
  defaults: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs]]],
  overrides: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs]]]
)

object ConfigEntryServiceDefaultsUpstreamConfigArgs:
  def apply(
    defaults: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs]]] = None,
    overrides: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs]]] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigArgs =
    // An omitted list stays None and becomes an output holding None, and isSecret = false leaves
    // supplied values unmarked.
    new ConfigEntryServiceDefaultsUpstreamConfigArgs(
      defaults = defaults.asOptionOutput(isSecret = false),
      overrides = overrides.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigArgs] =
    Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigArgs]

  /**
   * Derived encoder for passing this case class as arguments.
   */
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigArgs] =
    ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigArgs]
