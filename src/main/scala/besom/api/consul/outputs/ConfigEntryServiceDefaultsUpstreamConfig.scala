/*
 * Models a decoded upstream configuration holding optional lists of defaults and overrides, with a
 * derived decoder and accessors on Outputs. The derived decoder relies on decoders for the two
 * element types.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The configuration of a service's upstreams. */
final case class ConfigEntryServiceDefaultsUpstreamConfig private (
  defaults: Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefault]],
  overrides: Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverride]]
)

object ConfigEntryServiceDefaultsUpstreamConfig:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfig] = Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfig]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfig])
      def defaults: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefault]]] = output.map(_.defaults)
      def overrides: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverride]]] = output.map(_.overrides)

  /**
   * Both fields are Options, so flatMap collapses the outer Option; a present config without
   * overrides and a missing config both give None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfig]])
      def defaults: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefault]]] = output.map(_.flatMap(_.defaults))
      def overrides: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverride]]] = output.map(_.flatMap(_.overrides))
