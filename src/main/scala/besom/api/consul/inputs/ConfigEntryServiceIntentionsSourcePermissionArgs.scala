/*
 * Pairs a required action string with a required list of HTTP match records, both held as Outputs
 * for the provider.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** An L7 permission of an intention source. */
final case class ConfigEntryServiceIntentionsSourcePermissionArgs private (
  action: Output[String],
  https: Output[List[ConfigEntryServiceIntentionsSourcePermissionHttpArgs]]
)

object ConfigEntryServiceIntentionsSourcePermissionArgs:
  /**
   * Neither parameter has a default. An empty https list is accepted here, because no length check
   * is made.
   */
  def apply(
    action: Input[String],
    https: Input[List[Input[ConfigEntryServiceIntentionsSourcePermissionHttpArgs]]]
  )(using Context): ConfigEntryServiceIntentionsSourcePermissionArgs =
    // asOutput gathers the per-item Inputs of the list into a single Output.
    new ConfigEntryServiceIntentionsSourcePermissionArgs(
      action = action.asOutput(),
      https = https.asOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceIntentionsSourcePermissionArgs] = Encoder.derived[ConfigEntryServiceIntentionsSourcePermissionArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceIntentionsSourcePermissionArgs] = ArgsEncoder.derived[ConfigEntryServiceIntentionsSourcePermissionArgs]
