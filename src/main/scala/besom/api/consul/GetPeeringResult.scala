/*
 * Models the decoded reply of the getPeering lookup and adds field accessors on Output values of
 * it. A derived Decoder fills the case class. One extension set reads fields from a resolved
 * result, and the other from an optional result, where every accessor returns an Option.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getPeering. */
final case class GetPeeringResult private (
  deletedAt: String,
  id: String,
  meta: Map[String, String],
  name: String,
  partition: Option[String],
  peerCaPems: List[String],
  peerId: String,
  peerName: String,
  peerServerAddresses: List[String],
  peerServerName: String,
  state: String
)

object GetPeeringResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetPeeringResult] = Decoder.derived[GetPeeringResult]

  given outputOps: {} with
    /**
     * Each accessor maps the resolved result to one field. partition is the only Option field;
     * meta and both lists are plain values.
     */
    extension (output: Output[GetPeeringResult])
      def deletedAt: Output[String] = output.map(_.deletedAt)
      def id: Output[String] = output.map(_.id)
      def meta: Output[Map[String, String]] = output.map(_.meta)
      def name: Output[String] = output.map(_.name)
      def partition: Output[Option[String]] = output.map(_.partition)
      def peerCaPems: Output[List[String]] = output.map(_.peerCaPems)
      def peerId: Output[String] = output.map(_.peerId)
      def peerName: Output[String] = output.map(_.peerName)
      def peerServerAddresses: Output[List[String]] = output.map(_.peerServerAddresses)
      def peerServerName: Output[String] = output.map(_.peerServerName)
      def state: Output[String] = output.map(_.state)

  given optionOutputOps: {} with
    /**
     * Here the plain fields gain an outer Option. An absent result therefore gives None for meta
     * and the lists, not an empty Map or List.
     */
    extension (output: Output[Option[GetPeeringResult]])
      def deletedAt: Output[Option[String]] = output.map(_.map(_.deletedAt))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def meta: Output[Option[Map[String, String]]] = output.map(_.map(_.meta))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      /**
       * partition is the only field that uses flatMap, which folds its own None and an absent
       * result into one None.
       */
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def peerCaPems: Output[Option[List[String]]] = output.map(_.map(_.peerCaPems))
      def peerId: Output[Option[String]] = output.map(_.map(_.peerId))
      def peerName: Output[Option[String]] = output.map(_.map(_.peerName))
      def peerServerAddresses: Output[Option[List[String]]] = output.map(_.map(_.peerServerAddresses))
      def peerServerName: Output[Option[String]] = output.map(_.map(_.peerServerName))
      def state: Output[Option[String]] = output.map(_.map(_.state))
