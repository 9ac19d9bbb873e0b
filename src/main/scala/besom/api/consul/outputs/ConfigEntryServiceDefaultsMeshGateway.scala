/*
 * Models a decoded mesh gateway setting with one required mode and offers accessors on Outputs of
 * it.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The mesh gateway mode of a service. */
final case class ConfigEntryServiceDefaultsMeshGateway private (
  mode: String
)

object ConfigEntryServiceDefaultsMeshGateway:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsMeshGateway] = Decoder.derived[ConfigEntryServiceDefaultsMeshGateway]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsMeshGateway])
      def mode: Output[String] = output.map(_.mode)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsMeshGateway]])
      /**
       * mode is not an Option, so map is used: Some(gw) gives Some(gw.mode) and None gives None.
       */
      def mode: Output[Option[String]] = output.map(_.map(_.mode))
