/*
 * Builds an immutable record of six optional fields, each held as an Output. The companion's apply
 * takes plain or wrapped inputs, each defaulting to None, and lifts them into those Outputs under
 * a Context. The derived givens then encode the whole record.
 */
package besom.api.consul

import besom.types as t

/**
 * The private constructor means outside code builds instances only through the companion's apply,
 * which needs a Context in scope.
 */
final case class NamespaceArgs private (
  description: t.Output[Option[String]],
  meta: t.Output[Option[Map[String, String]]],
  name: t.Output[Option[String]],
  partition: t.Output[Option[String]],
  policyDefaults: t.Output[Option[List[String]]],
  roleDefaults: t.Output[Option[List[String]]],
)

object NamespaceArgs:
  def apply(
    description: t.Input.Optional[String] = None,
    meta: t.Input.Optional[Map[String, t.Input[String]]] = None,
    name: t.Input.Optional[String] = None,
    partition: t.Input.Optional[String] = None,
    policyDefaults: t.Input.Optional[List[t.Input[String]]] = None,
    roleDefaults: t.Input.Optional[List[t.Input[String]]] = None,
  )(using t.Context): NamespaceArgs =
    // Every field is converted with isSecret = false, so none of these values is marked secret.
    new NamespaceArgs(
      description = description.asOptionOutput(isSecret = false),
      meta = meta.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      policyDefaults = policyDefaults.asOptionOutput(isSecret = false),
      roleDefaults = roleDefaults.asOptionOutput(isSecret = false),
    )

  /**
   * Both encoders are derived from the case class fields and need a Context wherever they are
   * summoned.
   */
  given encoder(using besom.types.Context): besom.types.Encoder[NamespaceArgs] =
    besom.types.Encoder.derived
  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[NamespaceArgs] =
    besom.types.ArgsEncoder.derived[NamespaceArgs]
