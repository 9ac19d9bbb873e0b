/*
 * Describes one failover entry of a Consul service-resolver config entry and how to decode it and
 * read its fields from an Output. The given decoder pairs each field name with a decoder for that
 * field's type and builds the case class through its Mirror. Two extension sets then lift field
 * access over Output values: one for a present value, and one for an Option that may be absent.
 */
package besom.api.consul.outputs

import besom.internal.Decoder
import besom.internal.NameUnmangler

/**
 * The constructor is private, so outside code cannot build an instance directly; subsetName is the
 * only field that is not an Option.
 */
final case class ConfigEntryServiceResolverFailover private (
  datacenters: Option[List[java.lang.String]],
  namespace: Option[java.lang.String],
  samenessGroup: Option[java.lang.String],
  service: Option[java.lang.String],
  serviceSubset: Option[java.lang.String],
  subsetName: java.lang.String,
  targets: Option[List[ConfigEntryServiceResolverFailoverTarget]]
)

object ConfigEntryServiceResolverFailover {
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceResolverFailover] =
    import NameUnmangler.unmanglePropertyName
    import Decoder.given
    // Labels and instances are zipped by position, so both lists must keep the case class's field
    // order; swapping two entries would decode one field with another field's decoder.
    lazy val labels = List(
      "datacenters",
      "namespace",
      "samenessGroup",
      "service",
      "serviceSubset",
      "subsetName",
      "targets"
    )
    lazy val instances = List(
      summon[Decoder[Option[List[java.lang.String]]]],
      summon[Decoder[Option[java.lang.String]]],
      summon[Decoder[Option[java.lang.String]]],
      summon[Decoder[Option[java.lang.String]]],
      summon[Decoder[Option[java.lang.String]]],
      summon[Decoder[java.lang.String]],
      summon[Decoder[Option[List[ConfigEntryServiceResolverFailoverTarget]]]]
    )
    // Each label is passed through unmanglePropertyName before it is paired with its decoder.
    lazy val nameDecoderPairs = labels.map(unmanglePropertyName).zip(instances)

    Decoder.decoderProduct[ConfigEntryServiceResolverFailover](summon[scala.deriving.Mirror.ProductOf[ConfigEntryServiceResolverFailover]], nameDecoderPairs)

  end decoder

  /**
   * Each accessor maps over the Output, so reading a field waits on the same resolution as the
   * parent value.
   */
  given outputOps: {} with
    extension (output: besom.types.Output[ConfigEntryServiceResolverFailover])
      def datacenters: besom.types.Output[Option[List[java.lang.String]]] =
        output.map(_.datacenters)
      def namespace: besom.types.Output[Option[java.lang.String]] =
        output.map(_.namespace)
      def samenessGroup: besom.types.Output[Option[java.lang.String]] =
        output.map(_.samenessGroup)
      def service: besom.types.Output[Option[java.lang.String]] =
        output.map(_.service)
      def serviceSubset: besom.types.Output[Option[java.lang.String]] =
        output.map(_.serviceSubset)
      def subsetName: besom.types.Output[java.lang.String] =
        output.map(_.subsetName)
      def targets: besom.types.Output[Option[List[ConfigEntryServiceResolverFailoverTarget]]] =
        output.map(_.targets)

  /**
   * Here flatMap folds a missing parent and a missing field into one None.
   */
  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[ConfigEntryServiceResolverFailover]])
      def datacenters: besom.types.Output[Option[List[java.lang.String]]] =
        output.map(_.flatMap(_.datacenters))
      def namespace: besom.types.Output[Option[java.lang.String]] =
        output.map(_.flatMap(_.namespace))
      def samenessGroup: besom.types.Output[Option[java.lang.String]] =
        output.map(_.flatMap(_.samenessGroup))
      def service: besom.types.Output[Option[java.lang.String]] =
        output.map(_.flatMap(_.service))
      def serviceSubset: besom.types.Output[Option[java.lang.String]] =
        output.map(_.flatMap(_.serviceSubset))
      /**
       * The map call is needed because subsetName is required. Output(None) gives None, and
       * Output(Some(f)) gives Some(f.subsetName).
       */
      def subsetName: besom.types.Output[Option[java.lang.String]] =
        output.map(_.map(_.subsetName))
      def targets: besom.types.Output[Option[List[ConfigEntryServiceResolverFailoverTarget]]] =
        output.map(_.flatMap(_.targets))
}
