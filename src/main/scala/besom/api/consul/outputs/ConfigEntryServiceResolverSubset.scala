/*
 * Holds a decoded resolver subset (filter, name, passing-only flag) and lets Output-wrapped
 * values, plain or optional, read each field without unwrapping.
 */
package besom.api.consul.outputs
import besom.internal.*

final case class ConfigEntryServiceResolverSubset private (
  filter: String,
  name: String,
  onlyPassing: Boolean
)

object ConfigEntryServiceResolverSubset:
  /**
   * The decoder is derived from the case class fields and needs a Context in scope.
   */
  final given decoder(using Context): Decoder[ConfigEntryServiceResolverSubset] = Decoder.derived

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolverSubset])
      def filter: Output[String] = output.map(_.filter)
      def name: Output[String] = output.map(_.name)
      def onlyPassing: Output[Boolean] = output.map(_.onlyPassing)

  /**
   * A None stays None, since each field read maps inside the Option.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceResolverSubset]])
      def filter: Output[Option[String]] = output.map(_.map(_.filter))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def onlyPassing: Output[Option[Boolean]] = output.map(_.map(_.onlyPassing))
