/*
 * Holds a service identity of an ACL token: a required list of datacenters and a required service
 * name. Extension accessors read both fields from an Output.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A service identity of an ACL token. */
final case class GetAclTokenServiceIdentity private (
  datacenters: List[String],
  serviceName: String
)

object GetAclTokenServiceIdentity:
  given decoder(using Context): Decoder[GetAclTokenServiceIdentity] = Decoder.derived[GetAclTokenServiceIdentity]

  given outputOps: {} with
    extension (output: Output[GetAclTokenServiceIdentity])
      def datacenters: Output[List[String]] = output.map(_.datacenters)
      def serviceName: Output[String] = output.map(_.serviceName)

  /**
   * Uses map since both fields are required. An identity with no datacenters gives Some(Nil)
   * rather than None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclTokenServiceIdentity]])
      def datacenters: Output[Option[List[String]]] = output.map(_.map(_.datacenters))
      def serviceName: Output[Option[String]] = output.map(_.map(_.serviceName))
