/*
 * Carries a token policy's id and name. The decoder derived under a Context builds it, and
 * extensions map each field out of an Output, with the Option variant keeping None as None.
 */
package besom.api.consul.outputs

import besom.types.Output

final case class GetAclTokenPolicy private (
  id: String,
  name: String,
)
object GetAclTokenPolicy:
  given decoder(using besom.types.Context): besom.types.Decoder[GetAclTokenPolicy] = besom.internal.Decoder
    .derived[GetAclTokenPolicy]

  given outputOps: AnyRef with
    extension (output: Output[GetAclTokenPolicy])
      def id: Output[String]   = output.map(_.id)
      def name: Output[String] = output.map(_.name)

  given optionOutputOps: AnyRef with
    extension (output: Output[Option[GetAclTokenPolicy]])
      def id: Output[Option[String]]   = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
