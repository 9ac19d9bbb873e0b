/*
 * Describes the getAclAuthMethod result as plain values, decoded with a derived decoder. Two sets
 * of extensions project single fields: outputOps for an Output of a result, and optionOutputOps
 * for an Output of an optional result.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getAclAuthMethod. */
final case class GetAclAuthMethodResult private (
  config: Map[String, String],
  configJson: String,
  description: String,
  displayName: String,
  id: String,
  maxTokenTtl: String,
  name: String,
  namespace: Option[String],
  namespaceRules: List[GetAclAuthMethodNamespaceRule],
  partition: Option[String],
  tokenLocality: String,
  `type`: String
)

object GetAclAuthMethodResult:
  /**
   * Derived from the fields, so the record's field names must match the keys the provider returns.
   */
  given decoder(using Context): Decoder[GetAclAuthMethodResult] = Decoder.derived[GetAclAuthMethodResult]

  given outputOps: {} with
    extension (output: Output[GetAclAuthMethodResult])
      /**
       * map is enough here because the result's fields are plain values, not Outputs.
       */
      def config: Output[Map[String, String]] = output.map(_.config)
      def configJson: Output[String] = output.map(_.configJson)
      def description: Output[String] = output.map(_.description)
      def displayName: Output[String] = output.map(_.displayName)
      def id: Output[String] = output.map(_.id)
      def maxTokenTtl: Output[String] = output.map(_.maxTokenTtl)
      def name: Output[String] = output.map(_.name)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def namespaceRules: Output[List[GetAclAuthMethodNamespaceRule]] = output.map(_.namespaceRules)
      def partition: Output[Option[String]] = output.map(_.partition)
      def tokenLocality: Output[String] = output.map(_.tokenLocality)
      def `type`: Output[String] = output.map(_.`type`)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclAuthMethodResult]])
      def config: Output[Option[Map[String, String]]] = output.map(_.map(_.config))
      def configJson: Output[Option[String]] = output.map(_.map(_.configJson))
      def description: Output[Option[String]] = output.map(_.map(_.description))
      def displayName: Output[Option[String]] = output.map(_.map(_.displayName))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def maxTokenTtl: Output[Option[String]] = output.map(_.map(_.maxTokenTtl))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      /**
       * flatMap merges the two levels of Option, so a missing result and a result without a
       * namespace both give None instead of Some(None).
       */
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def namespaceRules: Output[Option[List[GetAclAuthMethodNamespaceRule]]] = output.map(_.map(_.namespaceRules))
      /**
       * Merges the Options the same way as namespace: a missing result or a missing partition
       * gives None.
       */
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def tokenLocality: Output[Option[String]] = output.map(_.map(_.tokenLocality))
      def `type`: Output[Option[String]] = output.map(_.map(_.`type`))
