/*
 * Decodes the template-variables record, which holds one optional name, and lifts that name into
 * an Output for both plain and optional Outputs.
 */
package besom.api.consul.outputs

import besom.internal.{Context, Output, Decoder}
final case class AclRoleTemplatedPolicyTemplateVariables private(
  name: Option[String]
)

object AclRoleTemplatedPolicyTemplateVariables:
  given decoder(using Context): Decoder[AclRoleTemplatedPolicyTemplateVariables] =
    Decoder.derived[AclRoleTemplatedPolicyTemplateVariables]

  given outputOps: {} with
    extension (output: Output[AclRoleTemplatedPolicyTemplateVariables])
      def name: Output[Option[String]] = output.map(_.name)

  given optionOutputOps: {} with
    extension (output: Output[Option[AclRoleTemplatedPolicyTemplateVariables]])
      /**
       * flatMap merges a missing record and a missing name into one None.
       */
      def name: Output[Option[String]] = output.map(_.flatMap(_.name))
