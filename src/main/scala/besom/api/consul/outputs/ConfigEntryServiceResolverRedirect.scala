/*
 * Holds a redirect of a service resolver, with seven optional fields, and adds accessors that read
 * each field from an Output. The derived decoder builds instances. outputOps applies to a present
 * redirect, and optionOutputOps applies to an Output that may hold none.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** Where a service resolver redirects requests. */
final case class ConfigEntryServiceResolverRedirect private (
  datacenter: Option[String],
  namespace: Option[String],
  partition: Option[String],
  peer: Option[String],
  samenessGroup: Option[String],
  service: Option[String],
  serviceSubset: Option[String]
)

object ConfigEntryServiceResolverRedirect:
  /**
   * Derived from the case class fields; needs a given Context wherever it is summoned.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceResolverRedirect] = Decoder.derived[ConfigEntryServiceResolverRedirect]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolverRedirect])
      def datacenter: Output[Option[String]] = output.map(_.datacenter)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def partition: Output[Option[String]] = output.map(_.partition)
      def peer: Output[Option[String]] = output.map(_.peer)
      def samenessGroup: Output[Option[String]] = output.map(_.samenessGroup)
      def service: Output[Option[String]] = output.map(_.service)
      def serviceSubset: Output[Option[String]] = output.map(_.serviceSubset)

  /**
   * Each accessor uses flatMap over two levels of Option. For example, Output(None) and
   * Output(Some(redirect with peer None)) both make peer give Output(None).
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceResolverRedirect]])
      def datacenter: Output[Option[String]] = output.map(_.flatMap(_.datacenter))
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def peer: Output[Option[String]] = output.map(_.flatMap(_.peer))
      def samenessGroup: Output[Option[String]] = output.map(_.flatMap(_.samenessGroup))
      def service: Output[Option[String]] = output.map(_.flatMap(_.service))
      def serviceSubset: Output[Option[String]] = output.map(_.flatMap(_.serviceSubset))
