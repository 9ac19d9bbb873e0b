/*
 * Models a decoded exposed path with four optional fields and adds accessors for Outputs of it,
 * through a derived decoder and two extension givens.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A path exposed through the service's proxy. */
final case class ConfigEntryServiceDefaultsExposePath private (
  listenerPort: Option[Int],
  localPathPort: Option[Int],
  path: Option[String],
  protocol: Option[String]
)

object ConfigEntryServiceDefaultsExposePath:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsExposePath] = Decoder.derived[ConfigEntryServiceDefaultsExposePath]

  /**
   * Each accessor maps the Output and keeps the field's Option as it is.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsExposePath])
      def listenerPort: Output[Option[Int]] = output.map(_.listenerPort)
      def localPathPort: Output[Option[Int]] = output.map(_.localPathPort)
      def path: Output[Option[String]] = output.map(_.path)
      def protocol: Output[Option[String]] = output.map(_.protocol)

  /**
   * Each accessor flatMaps the outer Option into the field's own Option; for example, Some(path)
   * whose listenerPort is Some(8080) gives Some(8080), and None gives None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsExposePath]])
      def listenerPort: Output[Option[Int]] = output.map(_.flatMap(_.listenerPort))
      def localPathPort: Output[Option[Int]] = output.map(_.flatMap(_.localPathPort))
      def path: Output[Option[String]] = output.map(_.flatMap(_.path))
      def protocol: Output[Option[String]] = output.map(_.flatMap(_.protocol))
