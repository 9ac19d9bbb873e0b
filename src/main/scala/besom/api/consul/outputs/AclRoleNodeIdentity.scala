/*
 * Carries the datacenter and node name of a node identity on an ACL role. Its Decoder is derived
 * from the case class fields and needs a Context in scope, and its extension methods read each
 * field through an Output.
 */
package besom.api.consul.outputs

final case class AclRoleNodeIdentity private (
  datacenter: String,
  nodeName: String
)

object AclRoleNodeIdentity {
  given decoder(using besom.types.Context): besom.types.Decoder[AclRoleNodeIdentity] =
    besom.internal.Decoder.derived[AclRoleNodeIdentity]
  given outputOps: {} with
    extension (output: besom.types.Output[AclRoleNodeIdentity])
      def datacenter: besom.types.Output[String] = output.map(o => o.datacenter)
      def nodeName: besom.types.Output[String] = output.map(o => o.nodeName)
  /**
   * The optional variant maps inside the Option, so an absent identity yields None for each field.
   */
  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[AclRoleNodeIdentity]])
      def datacenter: besom.types.Output[Option[String]] = output.map(_.map(o => o.datacenter))
      def nodeName: besom.types.Output[Option[String]] = output.map(_.map(o => o.nodeName))
}
