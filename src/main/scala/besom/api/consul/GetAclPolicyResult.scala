/*
 * Describes the getAclPolicy result as plain values with a derived decoder. Its extensions read
 * single fields from an Output of a result, or from an Output of an optional result.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getAclPolicy. */
final case class GetAclPolicyResult private (
  datacenters: List[String],
  description: String,
  id: String,
  name: String,
  namespace: Option[String],
  partition: Option[String],
  rules: String
)

object GetAclPolicyResult:
  given decoder(using Context): Decoder[GetAclPolicyResult] = Decoder.derived[GetAclPolicyResult]

  given outputOps: {} with
    extension (output: Output[GetAclPolicyResult])
      def datacenters: Output[List[String]] = output.map(_.datacenters)
      def description: Output[String] = output.map(_.description)
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def partition: Output[Option[String]] = output.map(_.partition)
      /**
       * Uses map, since each field is a plain value.
       */
      def rules: Output[String] = output.map(_.rules)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclPolicyResult]])
      def datacenters: Output[Option[List[String]]] = output.map(_.map(_.datacenters))
      def description: Output[Option[String]] = output.map(_.map(_.description))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      /**
       * flatMap gives None both when no result exists and when the result has no namespace,
       * avoiding Some(None).
       */
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def rules: Output[Option[String]] = output.map(_.map(_.rules))
