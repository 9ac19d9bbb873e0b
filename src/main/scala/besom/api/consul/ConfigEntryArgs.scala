/*
 * Holds the inputs for a Consul config entry as Outputs; the companion's apply lifts the plain or
 * Output arguments into Outputs, and derived encoders turn the case class into encoded form.
 */
package besom.api.consul

import besom.internal.*
import besom.types.*

/**
 * The constructor is private, so instances come only from the companion's apply.
 */
final case class ConfigEntryArgs private (
  configJson: Output[Option[String]],
  kind: Output[String],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]]
)
object ConfigEntryArgs:
  def apply(
    configJson: Input.Optional[String] = None,
    kind: Input[String],
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None
  )(using Context): ConfigEntryArgs =
    // Only kind is required; omitted optional fields default to None, and every field is marked
    // non-secret.
    new ConfigEntryArgs(
      configJson = configJson.asOptionOutput(isSecret = false),
      kind = kind.asOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[ConfigEntryArgs] =
    Encoder.derived[ConfigEntryArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryArgs] =
    ArgsEncoder.derived[ConfigEntryArgs]
