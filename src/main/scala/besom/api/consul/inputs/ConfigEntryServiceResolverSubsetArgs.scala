/*
 * Defines a named subset by a filter expression and a flag for passing instances only, all three
 * as required Outputs.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A named subset of a service's instances. */
final case class ConfigEntryServiceResolverSubsetArgs private (
  filter: Output[String],
  name: Output[String],
  onlyPassing: Output[Boolean]
)

object ConfigEntryServiceResolverSubsetArgs:
  /**
   * With no defaults, every call must give filter, name and onlyPassing; the filter string is
   * passed on without parsing.
   */
  def apply(
    filter: Input[String],
    name: Input[String],
    onlyPassing: Input[Boolean]
  )(using Context): ConfigEntryServiceResolverSubsetArgs =
    new ConfigEntryServiceResolverSubsetArgs(
      filter = filter.asOutput(),
      name = name.asOutput(),
      onlyPassing = onlyPassing.asOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceResolverSubsetArgs] = Encoder.derived[ConfigEntryServiceResolverSubsetArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceResolverSubsetArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverSubsetArgs]
