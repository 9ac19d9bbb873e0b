/*
 * Holds the arguments for one peer record of a peerings lookup, with every field wrapped as an
 * Output. The companion's apply lifts each Input, whether a plain value or an Output, into an
 * Output under a Context. The derived given Encoder and ArgsEncoder then serialize the case class
 * field by field.
 */
package besom.api.consul.inputs

import besom.types.Output
import besom.internal.{Context, Input, Encoder, ArgsEncoder}

/**
 * The constructor is private, so values come only through the companion's apply, which makes sure
 * each field is already an Output.
 */
final case class GetPeeringsPeerArgs private (
    deletedAt: Output[String],
    id: Output[String],
    meta: Output[Map[String, String]],
    name: Output[String],
    partition: Output[String],
    peerCaPems: Output[List[String]],
    peerId: Output[String],
    peerServerAddresses: Output[List[String]],
    peerServerName: Output[String],
    state: Output[String]
)

object GetPeeringsPeerArgs:
  // format: off
  def apply(
      deletedAt: Input[String],
      id: Input[String],
      meta: Input[Map[String, Input[String]]],
      name: Input[String],
      partition: Input[String],
      peerCaPems: Input[List[Input[String]]],
      peerId: Input[String],
      peerServerAddresses: Input[List[Input[String]]],
      peerServerName: Input[String],
      state: Input[String]
  )(using Context): GetPeeringsPeerArgs =
    // For meta, peerCaPems and peerServerAddresses, asOutput also flattens the nested Input
    // elements, giving Output[Map[String, String]] and Output[List[String]].
    new GetPeeringsPeerArgs(
      deletedAt = deletedAt.asOutput(),
      id = id.asOutput(),
      meta = meta.asOutput(),
      name = name.asOutput(),
      partition = partition.asOutput(),
      peerCaPems = peerCaPems.asOutput(),
      peerId = peerId.asOutput(),
      peerServerAddresses = peerServerAddresses.asOutput(),
      peerServerName = peerServerName.asOutput(),
      state = state.asOutput()
    )
  // format: on

  given encoder(using Context): Encoder[GetPeeringsPeerArgs] = Encoder.derived
  /**
   * Like apply, both givens need a Context in scope, and both are derived from the case class
   * fields.
   */
  given argsEncoder(using Context): ArgsEncoder[GetPeeringsPeerArgs] = ArgsEncoder.derived
