/*
 * Models a destination of address strings and a port, with a derived decoder and extension methods
 * that project each field out of an Output, or out of an Output of Option.
 */
package besom.api.consul.outputs

final case class ConfigEntryServiceDefaultsDestination private (
    addresses: List[String],
    port: Int
)

object ConfigEntryServiceDefaultsDestination:
  import besom.internal.*

  /**
   * Needs a given Context wherever a decoder is summoned.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsDestination] = Decoder.derived

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsDestination])
      def addresses: Output[List[String]] = output.map(_.addresses)
      def port: Output[Int]               = output.map(_.port)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsDestination]])
      /**
       * The inner map keeps an absent destination as None instead of failing, so each field reads
       * as Output of None.
       */
      def addresses: Output[Option[List[String]]] = output.map(_.map(_.addresses))
      def port: Output[Option[Int]]               = output.map(_.map(_.port))
