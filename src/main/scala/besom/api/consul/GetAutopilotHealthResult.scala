package besom.api.consul

import besom.types.{Context, Output, Decoder}
import besom.api.consul.outputs.*

/**
 * The constructor is private, so code outside this companion obtains instances only through the
 * decoder.
 */
final case class GetAutopilotHealthResult private(
  /** Specifies the datacenter to query. This will default to un-specified for the Consul agent, which queries the datacenter the Consul agent is a member of.
    */
  datacenter: Option[String],
  /** The maximum number of servers that could be lost without an outage.
    */
  failureTolerance: Int,
  /** Whether all servers in the raft configuration are considered healthy or not.
    */
  healthy: Boolean,
  /** The provider-assigned unique ID for this managed resource.
    */
  id: String,
  /** A set of servers in the raft configuration.
    */
  servers: List[GetAutopilotHealthServer],
)

object GetAutopilotHealthResult:
  given decoder(using Context): Decoder[GetAutopilotHealthResult] = besom.internal.Decoder.derived[GetAutopilotHealthResult]

  given outputOps: {} with
    extension (output: Output[GetAutopilotHealthResult])
      def datacenter: Output[Option[String]] = output.map(_.datacenter)
      def failureTolerance: Output[Int] = output.map(_.failureTolerance)
      def healthy: Output[Boolean] = output.map(_.healthy)
      def id: Output[String] = output.map(_.id)
      def servers: Output[List[GetAutopilotHealthServer]] = output.map(_.servers)
    end extension

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAutopilotHealthResult]])
      /**
       * flatMap, not map, so an absent result and an absent datacenter both become None, giving
       * Option[String] rather than a nested Option[Option[String]].
       */
      def datacenter: Output[Option[String]] = output.map(_.flatMap(_.datacenter))
      /**
       * An absent result yields None here, never a default tolerance of 0.
       */
      def failureTolerance: Output[Option[Int]] = output.map(_.map(_.failureTolerance))
      def healthy: Output[Option[Boolean]] = output.map(_.map(_.healthy))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def servers: Output[Option[List[GetAutopilotHealthServer]]] = output.map(_.map(_.servers))
    end extension
