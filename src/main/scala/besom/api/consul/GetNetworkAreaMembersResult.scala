/*
 * Models the decoded reply of the getNetworkAreaMembers lookup and adds field accessors on Output
 * values of it. A derived Decoder fills the case class. The extension sets read one field from an
 * Output of the result or of an optional result.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getNetworkAreaMembers. */
final case class GetNetworkAreaMembersResult private (
  datacenter: String,
  id: String,
  members: List[GetNetworkAreaMembersMember],
  token: Option[String],
  uuid: String
)

object GetNetworkAreaMembersResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetNetworkAreaMembersResult] = Decoder.derived[GetNetworkAreaMembersResult]

  given outputOps: {} with
    extension (output: Output[GetNetworkAreaMembersResult])
      def datacenter: Output[String] = output.map(_.datacenter)
      def id: Output[String] = output.map(_.id)
      def members: Output[List[GetNetworkAreaMembersMember]] = output.map(_.members)
      /**
       * token is the only optional field. The others have plain types, so they hold a value once
       * the result decodes.
       */
      def token: Output[Option[String]] = output.map(_.token)
      def uuid: Output[String] = output.map(_.uuid)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetNetworkAreaMembersResult]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def members: Output[Option[List[GetNetworkAreaMembersMember]]] = output.map(_.map(_.members))
      /**
       * token uses flatMap, so an absent result and an absent token both give None rather than a
       * nested Option.
       */
      def token: Output[Option[String]] = output.map(_.flatMap(_.token))
      def uuid: Output[Option[String]] = output.map(_.map(_.uuid))
