/*
 * Carries a node identity's datacenter and node name decoded from engine results. The private
 * constructor leaves the derived decoder as the way to build one, and extension methods project
 * each field from an Output or an optional Output.
 */
package besom.api.consul.outputs

import besom.types.Output

final case class GetAclTokenNodeIdentity private (
  datacenter: String,
  nodeName: String,
)
object GetAclTokenNodeIdentity:
  given decoder(using besom.types.Context): besom.types.Decoder[GetAclTokenNodeIdentity] = besom.internal.Decoder
    .derived[GetAclTokenNodeIdentity]

  given outputOps: AnyRef with
    extension (output: Output[GetAclTokenNodeIdentity])
      def datacenter: Output[String] = output.map(_.datacenter)
      def nodeName: Output[String]   = output.map(_.nodeName)

  given optionOutputOps: AnyRef with
    extension (output: Output[Option[GetAclTokenNodeIdentity]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def nodeName: Output[Option[String]]   = output.map(_.map(_.nodeName))
