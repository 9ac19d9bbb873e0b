/*
 * Packages the inputs for looking up an ACL token's secret ID by accessor ID, lifting plain or
 * Output values into Outputs and deriving encoders for serialization.
 */
package besom.api.consul

import besom.internal.{Output, Context, Input}
import besom.types.*

/**
 * The private constructor means instances come only from apply, so each field is already an
 * Output.
 */
final case class GetAclTokenSecretIdArgs private (
  accessorId: Output[String],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  pgpKey: Output[Option[String]]
)

object GetAclTokenSecretIdArgs:
  def apply(
    accessorId: Input[String],
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    pgpKey: Input.Optional[String] = None
  )(using Context): GetAclTokenSecretIdArgs =
    // Optional arguments left out stay None and are wrapped as optional Outputs.
    new GetAclTokenSecretIdArgs(
      accessorId = accessorId.asOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      pgpKey = pgpKey.asOptionOutput()
    )

  final given encoder(using Context): Encoder[GetAclTokenSecretIdArgs] = Encoder.derived
  /**
   * Both encoders need a Context in scope.
   */
  final given argsEncoder(using Context): ArgsEncoder[GetAclTokenSecretIdArgs] = ArgsEncoder.derived
