/*
 * Holds an ACL token's role as a required id and name, with accessors that read both from an
 * Output of the role or of an optional role.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A role linked to an ACL token. */
final case class GetAclTokenRole private (
  id: String,
  name: String
)

object GetAclTokenRole:
  given decoder(using Context): Decoder[GetAclTokenRole] = Decoder.derived[GetAclTokenRole]

  given outputOps: {} with
    extension (output: Output[GetAclTokenRole])
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)

  /**
   * Both fields are required, so map is enough; None here means the role itself was absent.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclTokenRole]])
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
