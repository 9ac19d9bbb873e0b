/*
 * Models a set of upstream overrides as an immutable record in which every field is an Option,
 * read from provider output through a derived decoder. Two sets of extension accessors let callers
 * reach single fields without unwrapping an Output themselves: one for an Output holding the
 * record, and one for an Output holding an optional record. Each accessor is a pure map over the
 * Output, so it keeps the Output's asynchronous and dependency behaviour and shares no state with
 * the others.
 */
package besom.api.consul.outputs

/**
 * The constructor is private, so in Scala 3 the synthetic apply and copy are private too. Outside
 * the companion, the decoder below is the only shown way to obtain a value.
 */
final case class ConfigEntryServiceDefaultsUpstreamConfigOverride private(
  balanceOutboundConnections: scala.Option[String],
  connectTimeoutMs: scala.Option[Int],
  envoyListenerJson: scala.Option[String],
  limits: scala.Option[
    List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit]
  ],
  meshGateways: scala.Option[
    List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway]
  ],
  name: scala.Option[String],
  namespace: scala.Option[String],
  partition: scala.Option[String],
  passiveHealthChecks: scala.Option[
    List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck]
  ],
  peer: scala.Option[String],
  protocol: scala.Option[String]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverride {
  /**
   * Needs a Context in scope where it is summoned. It is derived from the case class shape rather
   * than written by hand.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceDefaultsUpstreamConfigOverride] =
    besom.internal.Decoder.derived[ConfigEntryServiceDefaultsUpstreamConfigOverride]

  /**
   * This anonymous given exists only to carry the extension methods. Because it sits in the
   * companion, it is in implicit scope wherever the type is used, so no import is needed.
   */
  given outputOps: {} with
    extension (output: besom.types.Output[ConfigEntryServiceDefaultsUpstreamConfigOverride])
      /**
       * Each accessor only projects one field, so a None field stays None inside the Output and
       * nothing is defaulted.
       */
      def balanceOutboundConnections: besom.types.Output[scala.Option[String]] = output.map(_.balanceOutboundConnections)
      def connectTimeoutMs: besom.types.Output[scala.Option[Int]]              = output.map(_.connectTimeoutMs)
      def envoyListenerJson: besom.types.Output[scala.Option[String]]          = output.map(_.envoyListenerJson)
      def limits: besom.types.Output[scala.Option[
        List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit]
      ]] =
        output.map(_.limits)

      def meshGateways: besom.types.Output[scala.Option[
        List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway]
      ]] = output.map(_.meshGateways)
      def name: besom.types.Output[scala.Option[String]]      = output.map(_.name)
      def namespace: besom.types.Output[scala.Option[String]] = output.map(_.namespace)
      def partition: besom.types.Output[scala.Option[String]] = output.map(_.partition)
      def passiveHealthChecks
        : besom.types.Output[scala.Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck]]] =
        output.map(_.passiveHealthChecks)

      def peer: besom.types.Output[scala.Option[String]]     = output.map(_.peer)
      def protocol: besom.types.Output[scala.Option[String]] = output.map(_.protocol)
    end extension

  /**
   * These accessors share names with the ones above but apply to Output[Option[...]]. flatMap
   * merges the outer and inner Option, so an absent record and an absent field both give None. For
   * example, a record whose connectTimeoutMs is Some(5000) gives Output(Some(5000)), while
   * Output(None) gives Output(None) for every accessor.
   */
  given optionOutputOps: {} with
    extension (output: besom.types.Output[scala.Option[ConfigEntryServiceDefaultsUpstreamConfigOverride]])
      def balanceOutboundConnections: besom.types.Output[scala.Option[String]] =
        output.map(_.flatMap(_.balanceOutboundConnections))
      def connectTimeoutMs: besom.types.Output[scala.Option[Int]] = output.map(_.flatMap(_.connectTimeoutMs))
      def envoyListenerJson: besom.types.Output[scala.Option[String]] =
        output.map(_.flatMap(_.envoyListenerJson))

      def limits: besom.types.Output[scala.Option[
        List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverrideLimit]
      ]] = output.map(_.flatMap(_.limits))
      def meshGateways: besom.types.Output[scala.Option[
        List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway]
      ]] = output.map(_.flatMap(_.meshGateways))
      def name: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.name))
      def namespace: besom.types.Output[scala.Option[String]] =
        output.map(_.flatMap(_.namespace))

      def partition: besom.types.Output[scala.Option[String]] =
        output.map(_.flatMap(_.partition))

      def passiveHealthChecks
        : besom.types.Output[scala.Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheck]]] =
        output.map(_.flatMap(_.passiveHealthChecks))

      def peer: besom.types.Output[scala.Option[String]]     = output.map(_.flatMap(_.peer))
      def protocol: besom.types.Output[scala.Option[String]] = output.map(_.flatMap(_.protocol))
    end extension
}
