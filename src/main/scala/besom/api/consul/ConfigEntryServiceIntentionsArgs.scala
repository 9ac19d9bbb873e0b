/*
 * Collects the optional arguments for a Consul service-intentions config entry. The companion's
 * apply turns each optional Input into an Output, and the encoders are derived for the resulting
 * record under the same Context.
 */
package besom.api.consul

import besom.internal.*
import besom.api.consul.inputs.*

/**
 * The constructor is private, so values are built through the companion apply. Each field is an
 * Output of an Option, where None marks an unset argument.
 */
final case class ConfigEntryServiceIntentionsArgs private (
  jwts: Output[scala.Option[List[ConfigEntryServiceIntentionsJwtArgs]]],
  meta: Output[scala.Option[Map[String, String]]],
  name: Output[scala.Option[String]],
  namespace: Output[scala.Option[String]],
  partition: Output[scala.Option[String]],
  sources: Output[scala.Option[List[ConfigEntryServiceIntentionsSourceArgs]]]
)

object ConfigEntryServiceIntentionsArgs {
  /**
   * Every parameter defaults to None, so callers pass only what they set. Elements of jwts and
   * sources, and values of meta, may themselves be Inputs.
   */
  def apply(
    jwts: Input.Optional[List[Input[ConfigEntryServiceIntentionsJwtArgs]]] = None,
    meta: Input.Optional[Map[String, Input[String]]] = None,
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    sources: Input.Optional[List[Input[ConfigEntryServiceIntentionsSourceArgs]]] = None
  )(using Context): ConfigEntryServiceIntentionsArgs =
    // Each field is converted with isSecret = false, so none is marked secret here.
    new ConfigEntryServiceIntentionsArgs(
      jwts = jwts.asOptionOutput(isSecret = false),
      meta = meta.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      sources = sources.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[ConfigEntryServiceIntentionsArgs] =
    Encoder.derived[ConfigEntryServiceIntentionsArgs]

  given argsEncoder(using Context): besom.internal.ArgsEncoder[ConfigEntryServiceIntentionsArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceIntentionsArgs]
}
