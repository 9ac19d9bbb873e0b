/*
 * Models the decoded reply of the getNetworkSegments lookup and adds field accessors on Output
 * values of it. A derived Decoder fills the case class, and the two extension sets map single
 * fields out of a plain or optional result.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getNetworkSegments. */
final case class GetNetworkSegmentsResult private (
  datacenter: String,
  id: String,
  names: List[String],
  token: Option[String]
)

object GetNetworkSegmentsResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetNetworkSegmentsResult] = Decoder.derived[GetNetworkSegmentsResult]

  given outputOps: {} with
    extension (output: Output[GetNetworkSegmentsResult])
      def datacenter: Output[String] = output.map(_.datacenter)
      def id: Output[String] = output.map(_.id)
      def names: Output[List[String]] = output.map(_.names)
      def token: Output[Option[String]] = output.map(_.token)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetNetworkSegmentsResult]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def names: Output[Option[List[String]]] = output.map(_.map(_.names))
      /**
       * token is already optional, so flatMap keeps the type at Output[Option[String]].
       */
      def token: Output[Option[String]] = output.map(_.flatMap(_.token))
