/*
 * Describes the arguments for a Consul intention as Output fields, built from caller Inputs by the
 * companion apply and serialized through derived encoders.
 */
package besom.api.consul

import besom.types.*

/**
 * The constructor is private, so outside code builds instances only through the companion apply,
 * which needs a Context in scope.
 */
final case class IntentionArgs private (
  action: Output[String],
  datacenter: Output[Option[String]],
  description: Output[Option[String]],
  destinationName: Output[String],
  destinationNamespace: Output[Option[String]],
  meta: Output[Option[Map[String, String]]],
  sourceName: Output[String],
  sourceNamespace: Output[Option[String]]
)

object IntentionArgs:
  def apply(
    action: Input[String],
    datacenter: Input.Optional[String] = None,
    description: Input.Optional[String] = None,
    destinationName: Input[String],
    destinationNamespace: Input.Optional[String] = None,
    meta: Input.Optional[Map[String, Input[String]]] = None,
    sourceName: Input[String],
    sourceNamespace: Input.Optional[String] = None
  )(using Context): IntentionArgs =
    // Each Input is lifted with isSecret set to false, so no field is marked secret; an optional
    // argument left at None becomes an Output holding None.
    new IntentionArgs(
      action.asOutput(isSecret = false),
      datacenter.asOptionOutput(isSecret = false),
      description.asOptionOutput(isSecret = false),
      destinationName.asOutput(isSecret = false),
      destinationNamespace.asOptionOutput(isSecret = false),
      meta.asOptionOutput(isSecret = false),
      sourceName.asOutput(isSecret = false),
      sourceNamespace.asOptionOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields, so adding or renaming a field changes what is encoded.
   */
  given encoder(using Context): Encoder[IntentionArgs] =
    Encoder.derived[IntentionArgs]

  given argsEncoder(using Context): ArgsEncoder[IntentionArgs] =
    ArgsEncoder.derived[IntentionArgs]
