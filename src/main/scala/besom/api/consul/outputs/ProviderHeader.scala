/*
 * Holds a header as a name and value pair, decoded through a derived Decoder. Extension accessors
 * pull single fields out of an Output without an explicit map. A second set does the same for an
 * optional header.
 */
package besom.api.consul.outputs

final case class ProviderHeader private (
  name: String,
  value: String
)

object ProviderHeader {
  given decoder(using besom.types.Context): besom.types.Decoder[ProviderHeader] = besom.types.Decoder.derived[ProviderHeader]
  given outputOps: {} with
    extension (output: besom.types.Output[ProviderHeader])
      def name: besom.types.Output[String] = output.map(_.name)
      def value: besom.types.Output[String] = output.map(_.value)
    end extension
  /**
   * On an Output of None, each accessor yields None rather than failing, because the field read
   * runs inside Option.map.
   */
  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[ProviderHeader]])
      def name: besom.types.Output[Option[String]] = output.map(_.map(_.name))
      def value: besom.types.Output[Option[String]] = output.map(_.map(_.value))
    end extension
}
