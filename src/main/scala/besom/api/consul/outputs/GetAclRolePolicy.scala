/*
 * Decodes a two-string record (id, name) and adds extension methods reading each field from an
 * Output of the record or of an optional record.
 */
package besom.api.consul.outputs

final case class GetAclRolePolicy private (
  id: String,
  name: String
)
object GetAclRolePolicy:
  import besom.types.*

  given decoder(using Context): Decoder[GetAclRolePolicy] =
    besom.internal.Decoder.derived[GetAclRolePolicy]

  given outputOps: {} with
    extension (output: Output[GetAclRolePolicy])
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclRolePolicy]])
      /**
       * A missing record maps to None, while a present record always yields Some of its field.
       */
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))

end GetAclRolePolicy
