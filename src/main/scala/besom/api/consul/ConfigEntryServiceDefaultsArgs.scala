/*
 * Defines the input arguments for a Consul service-defaults config entry and how they are encoded.
 * Callers use the companion's apply, which lifts each plain or wrapped Input into an Output. The
 * case class then holds those Outputs for the derived Encoder and ArgsEncoder. Those encoders,
 * like apply itself, need a besom Context in scope.
 */
package besom.api.consul
import besom.api.consul.inputs.*
import besom.types.Input
import besom.internal.{Encoder, ArgsEncoder}

/**
 * The constructor is private, so every instance comes through apply and its fields are already
 * Outputs. Only exposes and protocol are not wrapped in Option, so those two values are always
 * present.
 */
final case class ConfigEntryServiceDefaultsArgs private (
  balanceInboundConnections: besom.types.Output[Option[String]],
  destinations: besom.types.Output[
    Option[
      List[ConfigEntryServiceDefaultsDestinationArgs]
    ]
  ],
  envoyExtensions: besom.types.Output[
    Option[
      List[
        ConfigEntryServiceDefaultsEnvoyExtensionArgs
      ]
    ]
  ],
  exposes: besom.types.Output[
    List[ConfigEntryServiceDefaultsExposeArgs]
  ],
  externalSni: besom.types.Output[Option[String]],
  localConnectTimeoutMs: besom.types.Output[Option[Int]],
  localRequestTimeoutMs: besom.types.Output[Option[Int]],
  maxInboundConnections: besom.types.Output[Option[Int]],
  meshGateways: besom.types.Output[
    Option[
      List[ConfigEntryServiceDefaultsMeshGatewayArgs]
    ]
  ],
  meta: besom.types.Output[Option[Map[String, String]]],
  mode: besom.types.Output[Option[String]],
  mutualTlsMode: besom.types.Output[Option[String]],
  name: besom.types.Output[Option[String]],
  namespace: besom.types.Output[Option[String]],
  partition: besom.types.Output[Option[String]],
  protocol: besom.types.Output[String],
  transparentProxies: besom.types.Output[
    Option[
      List[
        ConfigEntryServiceDefaultsTransparentProxyArgs
      ]
    ]
  ],
  upstreamConfigs: besom.types.Output[
    Option[
      List[
        ConfigEntryServiceDefaultsUpstreamConfigArgs
      ]
    ]
  ]
)

/**
 * Companion that builds the args from Inputs and supplies the encoders derived from the case class
 * fields.
 */
object ConfigEntryServiceDefaultsArgs:

  /**
   * exposes and protocol have no default and must be passed. The other 16 parameters default to
   * None and become an Output holding None.
   */
  def apply(
    balanceInboundConnections: Input.Optional[String] = None,
    destinations: Input.Optional[
      List[Input[ConfigEntryServiceDefaultsDestinationArgs]]
    ] = None,
    envoyExtensions: Input.Optional[
      List[
        Input[ConfigEntryServiceDefaultsEnvoyExtensionArgs]
      ]
    ] = None,
    exposes: Input[
      List[Input[ConfigEntryServiceDefaultsExposeArgs]]
    ],
    externalSni: Input.Optional[String] = None,
    localConnectTimeoutMs: Input.Optional[Int] = None,
    localRequestTimeoutMs: Input.Optional[Int] = None,
    maxInboundConnections: Input.Optional[Int] = None,
    meshGateways: Input.Optional[
      List[Input[ConfigEntryServiceDefaultsMeshGatewayArgs]]
    ] = None,
    meta: Input.Optional[Map[String, Input[String]]] = None,
    mode: Input.Optional[String] = None,
    mutualTlsMode: Input.Optional[String] = None,
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    protocol: Input[String],
    transparentProxies: Input.Optional[
      List[
        Input[ConfigEntryServiceDefaultsTransparentProxyArgs]
      ]
    ] = None,
    upstreamConfigs: Input.Optional[
      List[
        Input[ConfigEntryServiceDefaultsUpstreamConfigArgs]
      ]
    ] = None
  )(using besom.types.Context): ConfigEntryServiceDefaultsArgs =
    // Each conversion also flattens nested Inputs to match the field types. For example, meta
    // given as Map("team" -> someOutput) becomes Output[Option[Map[String, String]]]. Every field
    // uses isSecret = false, so no argument is marked secret here.
    new ConfigEntryServiceDefaultsArgs(
      balanceInboundConnections = balanceInboundConnections.asOptionOutput(isSecret = false),
      destinations = destinations.asOptionOutput(isSecret = false),
      envoyExtensions = envoyExtensions.asOptionOutput(isSecret = false),
      exposes = exposes.asOutput(isSecret = false),
      externalSni = externalSni.asOptionOutput(isSecret = false),
      localConnectTimeoutMs = localConnectTimeoutMs.asOptionOutput(isSecret = false),
      localRequestTimeoutMs = localRequestTimeoutMs.asOptionOutput(isSecret = false),
      maxInboundConnections = maxInboundConnections.asOptionOutput(isSecret = false),
      meshGateways = meshGateways.asOptionOutput(isSecret = false),
      meta = meta.asOptionOutput(isSecret = false),
      mode = mode.asOptionOutput(isSecret = false),
      mutualTlsMode = mutualTlsMode.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      protocol = protocol.asOutput(isSecret = false),
      transparentProxies = transparentProxies.asOptionOutput(isSecret = false),
      upstreamConfigs = upstreamConfigs.asOptionOutput(isSecret = false)
    )

  // field names are unmangled by the derived encoder, but kept as-is for args
  given encoder(using besom.types.Context): besom.types.Encoder[ConfigEntryServiceDefaultsArgs] =
    // Derived from the case class shape, so adding or renaming a constructor field changes what
    // gets encoded.
    Encoder.derived[ConfigEntryServiceDefaultsArgs]

  /**
   * A second given, separate from encoder, so the same case class can also be encoded as a full
   * argument set.
   */
  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[ConfigEntryServiceDefaultsArgs] =
    ArgsEncoder.derived[ConfigEntryServiceDefaultsArgs]
