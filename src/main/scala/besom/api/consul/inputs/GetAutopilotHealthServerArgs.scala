/*
 * Holds one server entry's twelve values as Output fields and supplies two derived encoders for
 * it. Callers build it through the companion apply, which lifts each Input into an Output under an
 * implicit Context. The Encoder and ArgsEncoder givens are then derived from the case-class
 * fields.
 */
package besom.api.consul.inputs

import besom.internal.{Input, Context, Output, Encoder, ArgsEncoder}
import besom.internal.CommonTransformations.given

/**
 * The constructor is private, so code outside the companion builds instances through the apply
 * below, which guarantees every field is already an Output.
 */
final case class GetAutopilotHealthServerArgs private (
  address: Output[String],
  healthy: Output[Boolean],
  id: Output[String],
  lastContact: Output[String],
  lastIndex: Output[Int],
  lastTerm: Output[Int],
  leader: Output[Boolean],
  name: Output[String],
  serfStatus: Output[String],
  stableSince: Output[String],
  version: Output[String],
  voter: Output[Boolean]
)

object GetAutopilotHealthServerArgs:
  def apply(
    address: Input[String],
    healthy: Input[Boolean],
    id: Input[String],
    lastContact: Input[String],
    lastIndex: Input[Int],
    lastTerm: Input[Int],
    leader: Input[Boolean],
    name: Input[String],
    serfStatus: Input[String],
    stableSince: Input[String],
    version: Input[String],
    voter: Input[Boolean]
  )(using Context): GetAutopilotHealthServerArgs =
    // Every field is converted with isSecret set to false, so none of these twelve values is
    // marked secret here.
    new GetAutopilotHealthServerArgs(
      address = address.asOutput(isSecret = false),
      healthy = healthy.asOutput(isSecret = false),
      id = id.asOutput(isSecret = false),
      lastContact = lastContact.asOutput(isSecret = false),
      lastIndex = lastIndex.asOutput(isSecret = false),
      lastTerm = lastTerm.asOutput(isSecret = false),
      leader = leader.asOutput(isSecret = false),
      name = name.asOutput(isSecret = false),
      serfStatus = serfStatus.asOutput(isSecret = false),
      stableSince = stableSince.asOutput(isSecret = false),
      version = version.asOutput(isSecret = false),
      voter = voter.asOutput(isSecret = false)
    )

  // Encodes fields under their unmangled property names
  given encoder(using Context): Encoder[GetAutopilotHealthServerArgs] =
    // Derivation follows the case-class fields, so adding, renaming or reordering a field changes
    // what this encoder emits.
    Encoder.derived[GetAutopilotHealthServerArgs]

  // Encodes fields under their plain labels
  given argsEncoder(using Context): ArgsEncoder[GetAutopilotHealthServerArgs] =
    // Like the Encoder above, this given needs a Context, so it resolves only where one is in
    // scope.
    ArgsEncoder.derived[GetAutopilotHealthServerArgs]
