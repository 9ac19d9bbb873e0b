/*
 * Gathers the default settings shared by upstreams: load balancing, connect timeout, protocol, and
 * nested lists of limit, mesh gateway and passive health check records. Each field is an optional
 * Output. Nested records are built first with their own apply and then passed in here, and
 * encoding recurses into them through their own given encoders.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The default configuration of all upstreams. */
final case class ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs private (
  balanceOutboundConnections: Output[Option[String]],
  connectTimeoutMs: Output[Option[Int]],
  limits: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs]]],
  meshGateways: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs]]],
  passiveHealthChecks: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs]]],
  protocol: Output[Option[String]]
)

object ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs:
  /**
   * All six parameters default to None. List items are Inputs, so one list may mix built records
   * with Outputs of records.
   */
  def apply(
    balanceOutboundConnections: Input.Optional[String] = None,
    connectTimeoutMs: Input.Optional[Int] = None,
    limits: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigDefaultLimitArgs]]] = None,
    meshGateways: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigDefaultMeshGatewayArgs]]] = None,
    passiveHealthChecks: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs]]] = None,
    protocol: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs =
    new ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs(
      balanceOutboundConnections = balanceOutboundConnections.asOptionOutput(),
      connectTimeoutMs = connectTimeoutMs.asOptionOutput(),
      limits = limits.asOptionOutput(),
      meshGateways = meshGateways.asOptionOutput(),
      passiveHealthChecks = passiveHealthChecks.asOptionOutput(),
      protocol = protocol.asOptionOutput()
    )

  /**
   * Derivation needs the encoders of the nested types, which Scala finds in their companion
   * objects.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs] = Encoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs]
