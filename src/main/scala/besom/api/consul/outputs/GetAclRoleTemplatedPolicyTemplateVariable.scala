/*
 * Holds one template variable, with just a required name, and adds an accessor that reads it from
 * an Output of the value or of an optional value.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A variable of a role's templated policy. */
final case class GetAclRoleTemplatedPolicyTemplateVariable private (
  name: String
)

object GetAclRoleTemplatedPolicyTemplateVariable:
  given decoder(using Context): Decoder[GetAclRoleTemplatedPolicyTemplateVariable] = Decoder.derived[GetAclRoleTemplatedPolicyTemplateVariable]

  given outputOps: {} with
    extension (output: Output[GetAclRoleTemplatedPolicyTemplateVariable])
      def name: Output[String] = output.map(_.name)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclRoleTemplatedPolicyTemplateVariable]])
      /**
       * Gives None only when the variable itself is absent.
       */
      def name: Output[Option[String]] = output.map(_.map(_.name))
