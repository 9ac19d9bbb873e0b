/*
 * Holds a templated policy of an ACL role, with three required fields, two of them lists.
 * Extension accessors read each field from an Output, and the optional-value path wraps each
 * result in Option.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A templated policy of an ACL role. */
final case class GetAclRoleTemplatedPolicy private (
  datacenters: List[String],
  templateName: String,
  templateVariables: List[GetAclRoleTemplatedPolicyTemplateVariable]
)

object GetAclRoleTemplatedPolicy:
  given decoder(using Context): Decoder[GetAclRoleTemplatedPolicy] = Decoder.derived[GetAclRoleTemplatedPolicy]

  given outputOps: {} with
    extension (output: Output[GetAclRoleTemplatedPolicy])
      def datacenters: Output[List[String]] = output.map(_.datacenters)
      def templateName: Output[String] = output.map(_.templateName)
      /**
       * Returns the list as decoded; each variable has its own accessors in its companion.
       */
      def templateVariables: Output[List[GetAclRoleTemplatedPolicyTemplateVariable]] = output.map(_.templateVariables)

  /**
   * All fields are required, so every accessor uses map. An empty datacenters list comes back as
   * Some(Nil), and only an absent policy gives None.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclRoleTemplatedPolicy]])
      def datacenters: Output[Option[List[String]]] = output.map(_.map(_.datacenters))
      def templateName: Output[Option[String]] = output.map(_.map(_.templateName))
      def templateVariables: Output[Option[List[GetAclRoleTemplatedPolicyTemplateVariable]]] = output.map(_.map(_.templateVariables))
