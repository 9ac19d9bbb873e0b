/*
 * Decodes a templated-policy record from provider output and lifts each field into its own Output.
 * The derived decoder needs a Context in scope, and two extension givens serve plain and optional
 * Outputs.
 */
package besom.api.consul.outputs

import besom.internal.{Context, Output, Decoder}
final case class AclRoleTemplatedPolicy private(
  datacenters: Option[List[String]],
  templateName: String,
  templateVariables: Option[besom.api.consul.outputs.AclRoleTemplatedPolicyTemplateVariables],
)
object AclRoleTemplatedPolicy:
  given decoder(using Context): Decoder[AclRoleTemplatedPolicy] =
    Decoder.derived[AclRoleTemplatedPolicy]

  given outputOps: {} with
    extension (output: Output[AclRoleTemplatedPolicy])
      def datacenters: Output[Option[List[String]]] = output.map(_.datacenters)
      def templateName: Output[String]              = output.map(_.templateName)
      def templateVariables: Output[Option[besom.api.consul.outputs.AclRoleTemplatedPolicyTemplateVariables]] =
        output.map(_.templateVariables)

  given optionOutputOps: {} with
    extension (output: Output[Option[AclRoleTemplatedPolicy]])
      /**
       * Optional fields are flattened, so an absent policy and an absent field both yield None;
       * the required templateName is only wrapped in Option.
       */
      def datacenters: Output[Option[List[String]]] = output.map(_.flatMap(_.datacenters))
      def templateName: Output[Option[String]]      = output.map(_.map(_.templateName))
      def templateVariables: Output[Option[besom.api.consul.outputs.AclRoleTemplatedPolicyTemplateVariables]] =
        output.map(_.flatMap(_.templateVariables))
