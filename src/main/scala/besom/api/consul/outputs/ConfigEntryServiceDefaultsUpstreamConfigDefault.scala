/*
 * Holds one decoded record of six optional settings and lets callers read each setting straight
 * off an Output. A derived Decoder builds the record, one set of extension methods maps a field
 * out of Output[record], and a second set does the same for Output[Option[record]].
 */
package besom.api.consul.outputs

import besom.types.{Context, Output, Decoder}

/**
 * Every field is an Option, so a value missing from the decoded data becomes None rather than a
 * failure; the constructor is private, so outside code cannot call it directly.
 */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefault private(
  balanceOutboundConnections: Option[String],
  connectTimeoutMs: Option[Int],
  limits: Option[
    List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit]
  ],
  meshGateways: Option[
    List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway]
  ],
  passiveHealthChecks: Option[
    List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck]
  ],
  protocol: Option[String]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefault:
  /**
   * A Context must be in scope where this given is summoned; the decoder is derived at compile
   * time from the case class fields.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfigDefault] =
    besom.internal.Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefault]

  given outputOps: {} with
    /**
     * Each accessor only maps the Output, returning a new Output that resolves when the source one
     * does.
     */
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigDefault])
      def balanceOutboundConnections: Output[Option[String]] = output.map(_.balanceOutboundConnections)
      def connectTimeoutMs: Output[Option[Int]] = output.map(_.connectTimeoutMs)
      def limits: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit]]] = output.map(_.limits)
      def meshGateways: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway]]] = output.map(_.meshGateways)
      def passiveHealthChecks: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck]]] = output.map(_.passiveHealthChecks)
      def protocol: Output[Option[String]] = output.map(_.protocol)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigDefault]])
      /**
       * flatMap merges two kinds of absence: a None record gives None, and Some(record) whose
       * field is None also gives None, so callers cannot tell which was missing.
       */
      def balanceOutboundConnections: Output[Option[String]] = output.map(_.flatMap(_.balanceOutboundConnections))
      def connectTimeoutMs: Output[Option[Int]] = output.map(_.flatMap(_.connectTimeoutMs))
      def limits: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultLimit]]] = output.map(_.flatMap(_.limits))
      def meshGateways: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGateway]]] = output.map(_.flatMap(_.meshGateways))
      def passiveHealthChecks: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheck]]] = output.map(_.flatMap(_.passiveHealthChecks))
      def protocol: Output[Option[String]] = output.map(_.flatMap(_.protocol))
