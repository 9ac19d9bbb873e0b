/*
 * Decodes a record with two optional fields, datacenters and serviceName, and adds extension
 * methods reading either field from an Output of the record or of an optional record.
 */
package besom.api.consul.outputs

final case class GetAclRoleServiceIdentity private (
  datacenters: Option[List[String]],
  serviceName: Option[String]
)
object GetAclRoleServiceIdentity:
  import besom.types.*

  given decoder(using Context): Decoder[GetAclRoleServiceIdentity] =
    besom.internal.Decoder.derived[GetAclRoleServiceIdentity]

  given outputOps: {} with
    extension (output: Output[GetAclRoleServiceIdentity])
      def datacenters: Output[Option[List[String]]] = output.map(_.datacenters)
      def serviceName: Output[Option[String]] = output.map(_.serviceName)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclRoleServiceIdentity]])
      /**
       * flatMap merges a missing record and a missing field into one None, so callers cannot tell
       * the two cases apart.
       */
      def datacenters: Output[Option[List[String]]] = output.map(_.flatMap(_.datacenters))
      def serviceName: Output[Option[String]] = output.map(_.flatMap(_.serviceName))

end GetAclRoleServiceIdentity
