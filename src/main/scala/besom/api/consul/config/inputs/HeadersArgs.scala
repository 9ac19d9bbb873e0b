/*
 * Pairs a header name with its value as outputs, with derived encoders so the pair can be
 * serialized.
 */
package besom.api.consul.config.inputs

import besom.types.*

final case class HeadersArgs private(
  name: Output[String],
  value: Output[String]
)
object HeadersArgs:
  /**
   * The private constructor forces creation through here, where asOutput lifts each input into an
   * output.
   */
  def apply(name: Input[String], value: Input[String])(using Context): HeadersArgs =
    new HeadersArgs(
      name = name.asOutput(),
      value = value.asOutput()
    )

  given encoder(using Context): Encoder[HeadersArgs] = Encoder.derived
  given argsEncoder(using Context): ArgsEncoder[HeadersArgs] = ArgsEncoder.derived
