/*
 * Models the decoded reply of the getAclTokenSecretId lookup and adds field accessors on Output
 * values of it. A derived Decoder fills the case class. One extension set reads fields from an
 * Output of the result, and the other reads them from an Output of an optional result.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getAclTokenSecretId. */
final case class GetAclTokenSecretIdResult private (
  accessorId: String,
  encryptedSecretId: String,
  id: String,
  namespace: Option[String],
  partition: Option[String],
  pgpKey: Option[String],
  secretId: String
)

object GetAclTokenSecretIdResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetAclTokenSecretIdResult] = Decoder.derived[GetAclTokenSecretIdResult]

  given outputOps: {} with
    extension (output: Output[GetAclTokenSecretIdResult])
      def accessorId: Output[String] = output.map(_.accessorId)
      def encryptedSecretId: Output[String] = output.map(_.encryptedSecretId)
      def id: Output[String] = output.map(_.id)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def partition: Output[Option[String]] = output.map(_.partition)
      def pgpKey: Output[Option[String]] = output.map(_.pgpKey)
      def secretId: Output[String] = output.map(_.secretId)

  given optionOutputOps: {} with
    /**
     * Required fields such as secretId come back as Some only when the result itself exists.
     */
    extension (output: Output[Option[GetAclTokenSecretIdResult]])
      def accessorId: Output[Option[String]] = output.map(_.map(_.accessorId))
      def encryptedSecretId: Output[Option[String]] = output.map(_.map(_.encryptedSecretId))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      /**
       * namespace, partition and pgpKey are optional, so flatMap yields Some(value) only when both
       * the result and that field are present, and otherwise a single None.
       */
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def pgpKey: Output[Option[String]] = output.map(_.flatMap(_.pgpKey))
      def secretId: Output[Option[String]] = output.map(_.map(_.secretId))
