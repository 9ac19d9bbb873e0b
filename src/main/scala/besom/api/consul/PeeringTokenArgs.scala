/*
 * Holds the peering token arguments as Outputs. The companion's apply builds them from caller
 * Inputs, and the given encoders are derived from the case class fields.
 */
package besom.api.consul

/**
 * The private constructor makes the companion's apply the only way to build an instance from
 * outside.
 */
final case class PeeringTokenArgs private(
  meta: besom.types.Output[scala.Option[scala.collection.immutable.Map[String, String]]],
  partition: besom.types.Output[scala.Option[String]],
  peerName: besom.types.Output[String]
)

object PeeringTokenArgs:
  def apply(
    meta: besom.types.Input.Optional[scala.collection.immutable.Map[String, besom.types.Input[String]]] = scala.None,
    partition: besom.types.Input.Optional[String] = scala.None,
    peerName: besom.types.Input[String]
  )(using
    besom.types.Context
  ): PeeringTokenArgs =
    // Every field is lifted with isSecret set to false. Omitted meta and partition arguments
    // default to None before lifting.
    new PeeringTokenArgs(
      meta = meta.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      peerName = peerName.asOutput(isSecret = false)
    )
  given encoder(using besom.types.Context): besom.types.Encoder[PeeringTokenArgs] =
    import besom.internal.Encoder.given
    
    besom.internal.Encoder.derived[PeeringTokenArgs]
  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[PeeringTokenArgs] =
    import besom.internal.Encoder.given
    
    besom.internal.ArgsEncoder.derived[PeeringTokenArgs]
