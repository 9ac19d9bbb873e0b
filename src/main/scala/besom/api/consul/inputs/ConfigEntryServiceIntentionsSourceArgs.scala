/*
 * Holds the optional arguments of a Consul service-intentions source entry as `Output` values, and
 * derives the encoders that serialize them. Callers build instances only through the companion
 * `apply`, which turns loose optional inputs into the stored outputs.
 */
package besom.api.consul.inputs

import besom.types.{Input, Output, Context}
import ConfigEntryServiceIntentionsSourcePermissionArgs.{given}

/**
 * The private constructor means instances come only from `apply`, so each field is an
 * `Output[Option[_]]`, never a bare value.
 */
final case class ConfigEntryServiceIntentionsSourceArgs private (
  action: Output[Option[String]],
  description: Output[Option[String]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  peer: Output[Option[String]],
  permissions: Output[Option[List[ConfigEntryServiceIntentionsSourcePermissionArgs]]],
  precedence: Output[Option[Int]],
  samenessGroup: Output[Option[String]],
  `type`: Output[Option[String]]
)

object ConfigEntryServiceIntentionsSourceArgs:
  /**
   * Every argument defaults to `None`, so omitted settings become outputs holding `None` rather
   * than being absent.
   */
  def apply(
    action: Input.Optional[String] = None,
    description: Input.Optional[String] = None,
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    peer: Input.Optional[String] = None,
    permissions: Input.Optional[List[Input[ConfigEntryServiceIntentionsSourcePermissionArgs]]] = None,
    precedence: Input.Optional[Int] = None,
    samenessGroup: Input.Optional[String] = None,
    `type`: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceIntentionsSourceArgs =
    // Each input goes through `asOptionOutput`. `permissions` passes `isSecret = false`
    // explicitly, and its list elements are themselves `Input`s.
    new ConfigEntryServiceIntentionsSourceArgs(
      action = action.asOptionOutput(),
      description = description.asOptionOutput(),
      name = name.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      peer = peer.asOptionOutput(),
      permissions = permissions.asOptionOutput(isSecret = false),
      precedence = precedence.asOptionOutput(),
      samenessGroup = samenessGroup.asOptionOutput(),
      `type` = `type`.asOptionOutput()
    )

  /**
   * Derivation needs encoders for the nested permission args, supplied by the given import above.
   */
  given encoder(using Context): besom.types.Encoder[ConfigEntryServiceIntentionsSourceArgs] =
    besom.internal.Encoder.derived[ConfigEntryServiceIntentionsSourceArgs]

  /**
   * Derived like `encoder`; both need a `Context` in scope at the call site.
   */
  given argsEncoder(using Context): besom.types.ArgsEncoder[ConfigEntryServiceIntentionsSourceArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceIntentionsSourceArgs]
