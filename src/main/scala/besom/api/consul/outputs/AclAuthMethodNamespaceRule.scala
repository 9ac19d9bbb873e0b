/*
 * Holds one namespace rule of an ACL auth method, decoded by a derived Decoder that needs a
 * Context. Extension methods read its fields from an Output, or from an Output of Option, without
 * unwrapping.
 */
package besom.api.consul.outputs

import besom.types.{Context, Output, Decoder}
final case class AclAuthMethodNamespaceRule private (
    bindNamespace: String,
    selector: Option[String]
)
object AclAuthMethodNamespaceRule:
  given decoder(using Context): Decoder[AclAuthMethodNamespaceRule] =
    import besom.internal.Decoder.*
    // derives the product decoder from the case class mirror, unmangling the field names
    besom.internal.Decoder.derived[AclAuthMethodNamespaceRule]

  // field accessors lifted over Output

  given outputOps: {} with
    extension (output: Output[AclAuthMethodNamespaceRule])
      def bindNamespace: Output[String] = output.map(_.bindNamespace)
      def selector: Output[Option[String]] = output.map(_.selector)

  given optionOutputOps: {} with
    extension (output: Output[Option[AclAuthMethodNamespaceRule]])
      /**
       * An absent rule maps to None instead of failing.
       */
      def bindNamespace: Output[Option[String]] = output.map(_.map(_.bindNamespace))
      /**
       * flatMap merges an absent rule and an absent selector into one None.
       */
      def selector: Output[Option[String]] = output.map(_.flatMap(_.selector))

end AclAuthMethodNamespaceRule
