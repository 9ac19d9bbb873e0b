/*
 * Holds one server's autopilot health report in twelve required fields, and adds an accessor on
 * Output for each field. lastIndex and lastTerm decode as Int. lastContact, stableSince and
 * version stay as Strings and are not parsed here. The derived decoder builds instances, and the
 * two given blocks serve present and possibly absent reports.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The health of one server. */
final case class GetAutopilotHealthServer private (
  address: String,
  healthy: Boolean,
  id: String,
  lastContact: String,
  lastIndex: Int,
  lastTerm: Int,
  leader: Boolean,
  name: String,
  serfStatus: String,
  stableSince: String,
  version: String,
  voter: Boolean
)

object GetAutopilotHealthServer:
  /**
   * Derived from the case class fields; needs a given Context wherever it is summoned.
   */
  given decoder(using Context): Decoder[GetAutopilotHealthServer] = Decoder.derived[GetAutopilotHealthServer]

  given outputOps: {} with
    extension (output: Output[GetAutopilotHealthServer])
      def address: Output[String] = output.map(_.address)
      def healthy: Output[Boolean] = output.map(_.healthy)
      def id: Output[String] = output.map(_.id)
      def lastContact: Output[String] = output.map(_.lastContact)
      /**
       * An Int, so a decoded value above Int.MaxValue cannot be held in this field.
       */
      def lastIndex: Output[Int] = output.map(_.lastIndex)
      def lastTerm: Output[Int] = output.map(_.lastTerm)
      def leader: Output[Boolean] = output.map(_.leader)
      def name: Output[String] = output.map(_.name)
      def serfStatus: Output[String] = output.map(_.serfStatus)
      def stableSince: Output[String] = output.map(_.stableSince)
      def version: Output[String] = output.map(_.version)
      def voter: Output[Boolean] = output.map(_.voter)

  /**
   * Every field is required, so each accessor uses map and returns None only when the whole report
   * is absent. For example, Output(Some(server with leader true)) makes leader give Some(true).
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetAutopilotHealthServer]])
      def address: Output[Option[String]] = output.map(_.map(_.address))
      def healthy: Output[Option[Boolean]] = output.map(_.map(_.healthy))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def lastContact: Output[Option[String]] = output.map(_.map(_.lastContact))
      def lastIndex: Output[Option[Int]] = output.map(_.map(_.lastIndex))
      def lastTerm: Output[Option[Int]] = output.map(_.map(_.lastTerm))
      def leader: Output[Option[Boolean]] = output.map(_.map(_.leader))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def serfStatus: Output[Option[String]] = output.map(_.map(_.serfStatus))
      def stableSince: Output[Option[String]] = output.map(_.map(_.stableSince))
      def version: Output[Option[String]] = output.map(_.map(_.version))
      def voter: Output[Option[Boolean]] = output.map(_.map(_.voter))
