/*
 * Holds the arguments for one Consul key entry as Output values. The companion apply is the only
 * way to build it, because the constructor is private, and it lifts plain or Output inputs into
 * Outputs. The derived encoders then serialize the case class.
 */
package besom.api.consul.inputs

import besom.types.{Input, Context, Output, Encoder, ArgsEncoder}
final case class KeysKeyArgs private (
  `default`: Output[Option[String]],
  `delete`: Output[Option[Boolean]],
  `flags`: Output[Option[Int]],
  `name`: Output[Option[String]],
  `path`: Output[String],
  `value`: Output[Option[String]]
)

object KeysKeyArgs:
  /**
   * path is the only argument without a default, so callers must always supply it. Every other
   * field defaults to None.
   */
  def apply(
    `default`: Input.Optional[String] = None,
    `delete`: Input.Optional[Boolean] = None,
    `flags`: Input.Optional[Int] = None,
    `name`: Input.Optional[String] = None,
    `path`: Input[String],
    `value`: Input.Optional[String] = None
  )(using Context): KeysKeyArgs =
    // Every input is lifted with isSecret = false, so none of these values is marked secret.
    new KeysKeyArgs(
      `default` = `default`.asOptionOutput(isSecret = false),
      `delete` = `delete`.asOptionOutput(isSecret = false),
      `flags` = `flags`.asOptionOutput(isSecret = false),
      `name` = `name`.asOptionOutput(isSecret = false),
      `path` = `path`.asOutput(isSecret = false),
      `value` = `value`.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[KeysKeyArgs] =
    besom.internal.Encoder.derived[KeysKeyArgs]

  /**
   * The ArgsEncoder is derived separately from the Encoder, and both need a Context in scope.
   */
  given argsEncoder(using Context): ArgsEncoder[KeysKeyArgs] =
    besom.internal.ArgsEncoder.derived[KeysKeyArgs]
