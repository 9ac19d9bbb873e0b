/*
 * Models the decoded reply of the getAclToken lookup and adds field accessors on Output values of
 * it. The derived Decoder builds the case class from the reply. The two extension sets let callers
 * reach a field through an Output[GetAclTokenResult] or an Output[Option[GetAclTokenResult]]
 * without mapping by hand. Each accessor builds a new Output from the one it is called on.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getAclToken. */
final case class GetAclTokenResult private (
  accessorId: String,
  description: String,
  expirationTime: String,
  id: String,
  local: Boolean,
  namespace: Option[String],
  nodeIdentities: List[GetAclTokenNodeIdentity],
  partition: Option[String],
  policies: List[GetAclTokenPolicy],
  roles: List[GetAclTokenRole],
  serviceIdentities: List[GetAclTokenServiceIdentity]
)

object GetAclTokenResult:
  /**
   * Derived from the case class fields and needs a Context in scope, like the encoders of the
   * matching args class.
   */
  given decoder(using Context): Decoder[GetAclTokenResult] = Decoder.derived[GetAclTokenResult]

  given outputOps: {} with
    /**
     * Each accessor maps the resolved result to one of its fields. The map only runs once the
     * result has resolved.
     */
    extension (output: Output[GetAclTokenResult])
      def accessorId: Output[String] = output.map(_.accessorId)
      def description: Output[String] = output.map(_.description)
      def expirationTime: Output[String] = output.map(_.expirationTime)
      def id: Output[String] = output.map(_.id)
      def local: Output[Boolean] = output.map(_.local)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def nodeIdentities: Output[List[GetAclTokenNodeIdentity]] = output.map(_.nodeIdentities)
      def partition: Output[Option[String]] = output.map(_.partition)
      def policies: Output[List[GetAclTokenPolicy]] = output.map(_.policies)
      def roles: Output[List[GetAclTokenRole]] = output.map(_.roles)
      def serviceIdentities: Output[List[GetAclTokenServiceIdentity]] = output.map(_.serviceIdentities)

  given optionOutputOps: {} with
    /**
     * For an optional result, required fields are lifted with an inner map, so an absent result
     * gives None; for example, accessorId is None when there is no result.
     */
    extension (output: Output[Option[GetAclTokenResult]])
      def accessorId: Output[Option[String]] = output.map(_.map(_.accessorId))
      def description: Output[Option[String]] = output.map(_.map(_.description))
      def expirationTime: Output[Option[String]] = output.map(_.map(_.expirationTime))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def local: Output[Option[Boolean]] = output.map(_.map(_.local))
      /**
       * namespace is already an Option, so flatMap merges "no result" and "no namespace" into one
       * None instead of returning Option[Option[String]]. The same applies to partition below.
       */
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def nodeIdentities: Output[Option[List[GetAclTokenNodeIdentity]]] = output.map(_.map(_.nodeIdentities))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def policies: Output[Option[List[GetAclTokenPolicy]]] = output.map(_.map(_.policies))
      def roles: Output[Option[List[GetAclTokenRole]]] = output.map(_.map(_.roles))
      def serviceIdentities: Output[Option[List[GetAclTokenServiceIdentity]]] = output.map(_.map(_.serviceIdentities))
