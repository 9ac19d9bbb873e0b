/*
 * Holds a name/value string pair with a JSON format, a decoder that needs a Context, and extension
 * methods that project each field out of an Output or an Output of Option.
 */
package besom.api.consul.config.outputs

final case class Headers private(
  name: String,
  value: String
)
object Headers:
  given besom.json.JsonFormat[Headers] = besom.internal.CodegenProtocol.jsonFormatN

  given decoder(using besom.types.Context): besom.types.Decoder[Headers] =
    besom.internal.Decoder.derived[Headers]

  given outputOps: {} with
    extension (output: besom.types.Output[Headers])

      def name: besom.types.Output[String] = output.map(_.name)

      def value: besom.types.Output[String] = output.map(_.value)

  /**
   * When the wrapped Option is None, each projected field is None too, rather than failing.
   */
  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[Headers]])

      def name: besom.types.Output[Option[String]] = output.map(_.map(_.name))

      def value: besom.types.Output[Option[String]] = output.map(_.map(_.value))
