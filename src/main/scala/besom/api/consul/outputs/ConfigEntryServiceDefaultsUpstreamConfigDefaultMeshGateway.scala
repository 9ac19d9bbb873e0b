/*
 * Models the decoded mesh gateway mode of the upstreams, where mode may be absent, and adds
 * accessors on Outputs of the value.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The mesh gateway mode of the upstreams. */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway private (
  mode: Option[String]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway] = Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway])
      def mode: Output[Option[String]] = output.map(_.mode)

  /**
   * mode is already an Option, so flatMap keeps the result at one level: a None value and a None
   * mode both give None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway]])
      def mode: Output[Option[String]] = output.map(_.flatMap(_.mode))
