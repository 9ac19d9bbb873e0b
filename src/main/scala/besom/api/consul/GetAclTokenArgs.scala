/*
 * Holds the arguments of the getAclToken lookup as Output values and supplies the codecs that
 * serialize them. The constructor is private, so callers build it only through the companion's
 * apply. That method lifts each plain or optional Input into an Output, and the derived encoders
 * then read those Output fields.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getAclToken. */
final case class GetAclTokenArgs private (
  accessorId: Output[String],
  namespace: Output[Option[String]],
  nodeIdentities: Output[Option[List[GetAclTokenNodeIdentityArgs]]],
  partition: Output[Option[String]],
  roles: Output[Option[List[GetAclTokenRoleArgs]]],
  serviceIdentities: Output[Option[List[GetAclTokenServiceIdentityArgs]]]
)

object GetAclTokenArgs:
  /**
   * accessorId is the only parameter without a default. Any optional parameter left out stays
   * None, and asOptionOutput turns it into an Output of None; omitting namespace, for example,
   * gives an Output holding None.
   */
  def apply(
    accessorId: Input[String],
    namespace: Input.Optional[String] = None,
    nodeIdentities: Input.Optional[List[Input[GetAclTokenNodeIdentityArgs]]] = None,
    partition: Input.Optional[String] = None,
    roles: Input.Optional[List[Input[GetAclTokenRoleArgs]]] = None,
    serviceIdentities: Input.Optional[List[Input[GetAclTokenServiceIdentityArgs]]] = None
  )(using Context): GetAclTokenArgs =
    new GetAclTokenArgs(
      accessorId = accessorId.asOutput(),
      namespace = namespace.asOptionOutput(),
      nodeIdentities = nodeIdentities.asOptionOutput(),
      partition = partition.asOptionOutput(),
      roles = roles.asOptionOutput(),
      serviceIdentities = serviceIdentities.asOptionOutput()
    )

  /**
   * Both codecs are derived from the case class fields and take a Context, so each use needs one
   * in scope.
   */
  given encoder(using Context): Encoder[GetAclTokenArgs] = Encoder.derived[GetAclTokenArgs]
  given argsEncoder(using Context): ArgsEncoder[GetAclTokenArgs] = ArgsEncoder.derived[GetAclTokenArgs]
