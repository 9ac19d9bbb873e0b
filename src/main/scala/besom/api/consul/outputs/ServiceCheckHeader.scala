/*
 * Holds a header as a name and a list of values, with a private constructor and a derived Decoder.
 * Extension accessors lift each field out of an Output, or out of an Output of Option.
 */
package besom.api.consul.outputs

final case class ServiceCheckHeader private (
  name: String,
  values: List[String]
)

object ServiceCheckHeader {
  /**
   * The decoder needs a Context in scope wherever it is summoned.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[ServiceCheckHeader] = besom.types.Decoder.derived[ServiceCheckHeader]
  given outputOps: {} with
    extension (output: besom.types.Output[ServiceCheckHeader])
      def name: besom.types.Output[String] = output.map(_.name)
      def values: besom.types.Output[List[String]] = output.map(_.values)
    end extension
  /**
   * On an absent header, values gives None and not an empty list, so callers can tell the two
   * cases apart.
   */
  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[ServiceCheckHeader]])
      def name: besom.types.Output[Option[String]] = output.map(_.map(_.name))
      def values: besom.types.Output[Option[List[String]]] = output.map(_.map(_.values))
    end extension
}
