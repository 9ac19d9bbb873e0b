/*
 * Carries a service name and optional datacenter list for a service identity on an ACL role. It
 * has a derived Decoder and extension methods that project fields from an Output or Output of
 * Option.
 */
package besom.api.consul.outputs

final case class AclRoleServiceIdentity private (
  datacenters: Option[List[String]],
  serviceName: String
)

object AclRoleServiceIdentity {
  given decoder(using besom.types.Context): besom.types.Decoder[AclRoleServiceIdentity] =
    besom.internal.Decoder.derived[AclRoleServiceIdentity]
  given outputOps: {} with
    extension (output: besom.types.Output[AclRoleServiceIdentity])
      def datacenters: besom.types.Output[Option[List[String]]] = output.map(o => o.datacenters)
      def serviceName: besom.types.Output[String] = output.map(o => o.serviceName)
  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[AclRoleServiceIdentity]])
      /**
       * flatMap merges both Option layers, so a missing identity and an identity without
       * datacenters both give None here.
       */
      def datacenters: besom.types.Output[Option[List[String]]] = output.map(_.flatMap(o => o.datacenters))
      def serviceName: besom.types.Output[Option[String]] = output.map(_.map(o => o.serviceName))
}
