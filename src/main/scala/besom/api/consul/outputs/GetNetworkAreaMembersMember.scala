/*
 * Holds one member of a network area in ten required fields, and adds an accessor on Output for
 * each. port, protocol and rtt decode as Int, and the rest are Strings. outputOps serves a present
 * member, and optionOutputOps wraps each result in Option for a member that may be absent.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A member of a network area. */
final case class GetNetworkAreaMembersMember private (
  address: String,
  build: String,
  datacenter: String,
  id: String,
  name: String,
  port: Int,
  protocol: Int,
  role: String,
  rtt: Int,
  status: String
)

object GetNetworkAreaMembersMember:
  /**
   * Derived from the case class fields; needs a given Context in scope.
   */
  given decoder(using Context): Decoder[GetNetworkAreaMembersMember] = Decoder.derived[GetNetworkAreaMembersMember]

  given outputOps: {} with
    extension (output: Output[GetNetworkAreaMembersMember])
      def address: Output[String] = output.map(_.address)
      def build: Output[String] = output.map(_.build)
      def datacenter: Output[String] = output.map(_.datacenter)
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)
      def port: Output[Int] = output.map(_.port)
      def protocol: Output[Int] = output.map(_.protocol)
      def role: Output[String] = output.map(_.role)
      /**
       * An Int as decoded; no unit conversion is applied here.
       */
      def rtt: Output[Int] = output.map(_.rtt)
      def status: Output[String] = output.map(_.status)

  /**
   * All fields are required, so map suffices, and None means only that the member was absent. For
   * example, Output(Some(member with port 8302)) makes port give Some(8302).
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[GetNetworkAreaMembersMember]])
      def address: Output[Option[String]] = output.map(_.map(_.address))
      def build: Output[Option[String]] = output.map(_.map(_.build))
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def port: Output[Option[Int]] = output.map(_.map(_.port))
      def protocol: Output[Option[Int]] = output.map(_.map(_.protocol))
      def role: Output[Option[String]] = output.map(_.map(_.role))
      def rtt: Output[Option[Int]] = output.map(_.map(_.rtt))
      def status: Output[Option[String]] = output.map(_.map(_.status))
