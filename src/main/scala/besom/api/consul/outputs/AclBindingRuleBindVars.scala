package besom.api.consul.outputs

import besom.types.{Context, Output, Decoder}
final case class AclBindingRuleBindVars private (
    name: Option[String]
)
object AclBindingRuleBindVars:
  given decoder(using Context): Decoder[AclBindingRuleBindVars] =
    import besom.internal.Decoder.*
    // derives the product decoder from the case class mirror, unmangling the field names
    besom.internal.Decoder.derived[AclBindingRuleBindVars]

  // field accessors lifted over Output

  given outputOps: {} with
    extension (output: Output[AclBindingRuleBindVars])
      def name: Output[Option[String]] = output.map(_.name)

  /**
   * Own given because both name extensions would otherwise erase to one signature.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[AclBindingRuleBindVars]])
      /**
       * flatMap, so a missing value and a missing name both yield None.
       */
      def name: Output[Option[String]] = output.map(_.flatMap(_.name))

end AclBindingRuleBindVars
