/*
 * Holds a failover target whose six fields are all optional, and lets code read each field from an
 * Output without writing map by hand. The derived decoder builds instances. outputOps serves a
 * present target, and optionOutputOps serves an Output that may hold no target.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A failover target of a service resolver. */
final case class ConfigEntryServiceResolverFailoverTarget private (
  datacenter: Option[String],
  namespace: Option[String],
  partition: Option[String],
  peer: Option[String],
  service: Option[String],
  serviceSubset: Option[String]
)

object ConfigEntryServiceResolverFailoverTarget:
  /**
   * Derived from the case class fields; a given Context must be in scope to summon it.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceResolverFailoverTarget] = Decoder.derived[ConfigEntryServiceResolverFailoverTarget]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolverFailoverTarget])
      def datacenter: Output[Option[String]] = output.map(_.datacenter)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def partition: Output[Option[String]] = output.map(_.partition)
      def peer: Output[Option[String]] = output.map(_.peer)
      def service: Output[Option[String]] = output.map(_.service)
      def serviceSubset: Output[Option[String]] = output.map(_.serviceSubset)

  /**
   * Every accessor flattens with flatMap. An absent target and a target whose field is unset both
   * end as None, so a result of None does not show which case occurred.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceResolverFailoverTarget]])
      def datacenter: Output[Option[String]] = output.map(_.flatMap(_.datacenter))
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def peer: Output[Option[String]] = output.map(_.flatMap(_.peer))
      def service: Output[Option[String]] = output.map(_.flatMap(_.service))
      def serviceSubset: Output[Option[String]] = output.map(_.flatMap(_.serviceSubset))
