/*
 * Models the decoded reply of the getPeerings lookup and adds field accessors on Output values of
 * it. Accessors on an optional result return Options.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getPeerings. */
final case class GetPeeringsResult private (
  id: String,
  partition: Option[String],
  peers: List[GetPeeringsPeer]
)

object GetPeeringsResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetPeeringsResult] = Decoder.derived[GetPeeringsResult]

  given outputOps: {} with
    extension (output: Output[GetPeeringsResult])
      def id: Output[String] = output.map(_.id)
      def partition: Output[Option[String]] = output.map(_.partition)
      def peers: Output[List[GetPeeringsPeer]] = output.map(_.peers)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetPeeringsResult]])
      def id: Output[Option[String]] = output.map(_.map(_.id))
      /**
       * partition uses flatMap to avoid a nested Option. id and peers are only wrapped, giving
       * None when the result is absent.
       */
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def peers: Output[Option[List[GetPeeringsPeer]]] = output.map(_.map(_.peers))
