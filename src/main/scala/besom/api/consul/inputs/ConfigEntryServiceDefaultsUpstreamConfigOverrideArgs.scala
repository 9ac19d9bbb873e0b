/*
 * Holds the per-upstream override settings of a Consul service-defaults config entry as Besom
 * input arguments, each an optional value wrapped in an Output. Callers build it through the
 * companion apply, which turns every plain or Output input into an Output of Option. The private
 * constructor forces that path. Two derived given encoders, each needing a Context, make the type
 * usable as a nested value and as a top-level argument set.
 */
package besom.api.consul.inputs

import besom.types.*
import besom.internal.{ArgsEncoder, Encoder}

/**
 * The constructor is private, so each instance comes from apply and every field already has the
 * Output[Option[...]] shape.
 */
final case class ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs private (
  balanceOutboundConnections: Output[Option[String]],
  connectTimeoutMs: Output[Option[Int]],
  envoyListenerJson: Output[Option[String]],
  limits: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs]]],
  meshGateways: Output[Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  passiveHealthChecks: Output[
    Option[List[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs]]
  ],
  peer: Output[Option[String]],
  protocol: Output[Option[String]]
)

object ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs:
  /**
   * Every parameter defaults to None, so a setting that is left out becomes an Output holding None
   * rather than a missing field.
   */
  def apply(
    balanceOutboundConnections: Input.Optional[String] = None,
    connectTimeoutMs: Input.Optional[Int] = None,
    envoyListenerJson: Input.Optional[String] = None,
    limits: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigOverrideLimitArgs]]] = None,
    meshGateways: Input.Optional[List[Input[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs]]] = None,
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    passiveHealthChecks: Input.Optional[
      List[Input[ConfigEntryServiceDefaultsUpstreamConfigOverridePassiveHealthCheckArgs]]
    ] = None,
    peer: Input.Optional[String] = None,
    protocol: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs =
    // For the list parameters, asOptionOutput also unwraps each Input element, since the field
    // types hold plain argument lists.
    new ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs(
      balanceOutboundConnections = balanceOutboundConnections.asOptionOutput(),
      connectTimeoutMs = connectTimeoutMs.asOptionOutput(),
      envoyListenerJson = envoyListenerJson.asOptionOutput(),
      limits = limits.asOptionOutput(),
      meshGateways = meshGateways.asOptionOutput(),
      name = name.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      passiveHealthChecks = passiveHealthChecks.asOptionOutput(),
      peer = peer.asOptionOutput(),
      protocol = protocol.asOptionOutput()
    )

  /**
   * Derived from the case class fields, so adding or renaming a field changes the encoded shape.
   */
  given encoder(using
    Context
  ): Encoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs] =
    Encoder
      .derived[
        ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs
      ]
  /**
   * Also derived from the fields, this encoder is for use where the type serves as a whole
   * argument set.
   */
  given argsEncoder(using
    Context
  ): ArgsEncoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs] =
    ArgsEncoder
      .derived[
        ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs
      ]
