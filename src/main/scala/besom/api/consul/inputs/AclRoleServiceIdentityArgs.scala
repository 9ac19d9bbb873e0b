/*
 * Wraps a Consul ACL role service identity's inputs as outputs, built through the companion apply
 * and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{Input, Output, Context, Encoder, ArgsEncoder}

final case class AclRoleServiceIdentityArgs private (
  datacenters: Output[Option[List[String]]],
  serviceName: Output[String]
)

object AclRoleServiceIdentityArgs {
  def apply(
    datacenters: Input.Optional[List[Input[String]]] = None,
    serviceName: Input[String]
  )(using Context): AclRoleServiceIdentityArgs =
    // Lifting each argument here means the private constructor only ever receives Output values;
    // an omitted datacenters list becomes an Output holding None.
    new AclRoleServiceIdentityArgs(datacenters.asOptionOutput(), serviceName.asOutput())

  // field names are unmangled for the encoded properties
  given encoder(using Context): Encoder[AclRoleServiceIdentityArgs] =
    besom.internal.Encoder.derived[AclRoleServiceIdentityArgs]

  given argsEncoder(using Context): ArgsEncoder[AclRoleServiceIdentityArgs] =
    besom.internal.ArgsEncoder.derived[AclRoleServiceIdentityArgs]
}
