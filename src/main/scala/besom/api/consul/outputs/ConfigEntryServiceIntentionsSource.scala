package besom.api.consul.outputs

import besom.types.{Context, Output, Decoder}
import besom.api.consul.outputs

/**
 * List representing the permissions for inbound traffic to the destination service.
 */
final case class ConfigEntryServiceIntentionsSource private(
  /**
   * The intention action. It can be set to `allow` or `deny` to allow or deny all requests from the source.
   */
  action: Option[String],
  /**
   * Free form string.
   */
  description: Option[String],
  /**
   * The source name.
   */
  name: Option[String],
  /**
   * The Consul namespace in which the destination applies.
   */
  namespace: Option[String],
  /**
   * The admin partition in which the destination applies.
   */
  partition: Option[String],
  /**
   * Peer the definition applies to. `""` or unspecified targets this cluster.
   */
  peer: Option[String],
  /**
   * Defines a list of permission objects to match incoming traffic against to determine whether traffic from this source should be allowed or denied.
   */
  permissions: Option[List[outputs.ConfigEntryServiceIntentionsSourcePermission]],
  /**
   * Precedence reflects the specificity of the configuration.
   * Precedence is used to determine which configuration takes effect where there is a conflict.
   */
  precedence: Option[Int],
  /**
   * The sameness group that defines members of the group for this source.
   */
  samenessGroup: Option[String],
  /**
   * The source type. It can be set to `consul`, `external-trust-domain`.
   */
  `type`: Option[String]
)

object ConfigEntryServiceIntentionsSource {
  /**
   * Default decoder for target type.
   *
   * Internal use only.
   */
  given decoder(using Context): Decoder[outputs.ConfigEntryServiceIntentionsSource] =
    // The decoder is derived from the case class fields. Adding or renaming a field changes what
    // it expects to decode.
    besom.internal.Decoder.derived[outputs.ConfigEntryServiceIntentionsSource]

  /**
   * An anonymous given is used only to carry extension methods. Because it sits in the companion
   * object, the methods are found without an import.
   */
  given outputOps: AnyRef with
    /**
     * Each accessor maps the Output rather than unwrapping it, so results stay inside Output.
     */
    extension (output: Output[outputs.ConfigEntryServiceIntentionsSource])
      def action: Output[Option[String]] = output.map(_.action)
      def description: Output[Option[String]] = output.map(_.description)
      def name: Output[Option[String]] = output.map(_.name)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def partition: Output[Option[String]] = output.map(_.partition)
      def peer: Output[Option[String]] = output.map(_.peer)
      def permissions: Output[Option[List[outputs.ConfigEntryServiceIntentionsSourcePermission]]] = output.map(_.permissions)
      def precedence: Output[Option[Int]] = output.map(_.precedence)
      def samenessGroup: Output[Option[String]] = output.map(_.samenessGroup)
      /**
       * Backticks are needed because type is a Scala keyword. Callers must also write
       * output.`type`.
       */
      def `type`: Output[Option[String]] = output.map(_.`type`)
    end extension
  end outputOps

  /**
   * For an optional source, flatMap merges two cases into one None: the source itself is absent,
   * or the source is present but the field is unset.
   */
  given optionOutputOps: AnyRef with
    extension (output: Output[Option[outputs.ConfigEntryServiceIntentionsSource]])
      def action: Output[Option[String]] = output.map(_.flatMap(_.action))
      def description: Output[Option[String]] = output.map(_.flatMap(_.description))
      def name: Output[Option[String]] = output.map(_.flatMap(_.name))
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def peer: Output[Option[String]] = output.map(_.flatMap(_.peer))
      def permissions: Output[Option[List[outputs.ConfigEntryServiceIntentionsSourcePermission]]] = output.map(_.flatMap(_.permissions))
      def precedence: Output[Option[Int]] = output.map(_.flatMap(_.precedence))
      def samenessGroup: Output[Option[String]] = output.map(_.flatMap(_.samenessGroup))
      def `type`: Output[Option[String]] = output.map(_.flatMap(_.`type`))
    end extension
  end optionOutputOps

}
