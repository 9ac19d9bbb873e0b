/*
 * Describes a set of optional query settings as an immutable record, decodes it from provider
 * data, and adds per-field accessors on Output values. The decoder pairs each field's property
 * name with a field decoder, in declaration order, and hands the pairs to a product decoder built
 * from the case class mirror. The accessors map over the wrapped value; the Option variant
 * flattens, so a missing record and a missing field both give None.
 */
package besom.api.consul.outputs

import besom.types.Output
import besom.internal.NameUnmangler

/**
 * The constructor is private, and every field is an Option, so each property may be absent.
 */
final case class GetNodesQueryOption private (
    allowStale: scala.Option[Boolean],
    datacenter: scala.Option[String],
    near: scala.Option[String],
    nodeMeta: scala.Option[Map[String, String]],
    partition: scala.Option[String],
    requireConsistent: scala.Option[Boolean],
    token: scala.Option[String],
    waitIndex: scala.Option[Int],
    waitTime: scala.Option[String]
)

object GetNodesQueryOption:
  given decoder(using besom.types.Context): besom.types.Decoder[GetNodesQueryOption] =
    // The order must match the case class fields, because names are paired with decoders and the
    // mirror by position, not by name.
    lazy val labels = List(
      "allowStale",
      "datacenter",
      "near",
      "nodeMeta",
      "partition",
      "requireConsistent",
      "token",
      "waitIndex",
      "waitTime"
    )
    // There must be one decoder per label in the same order; zip drops any unmatched tail, so a
    // length mismatch would silently lose fields.
    lazy val instances: List[besom.types.Decoder[?]] = List(
      summon[besom.types.Decoder[scala.Option[Boolean]]],
      summon[besom.types.Decoder[scala.Option[String]]],
      summon[besom.types.Decoder[scala.Option[String]]],
      summon[besom.types.Decoder[scala.Option[Map[String, String]]]],
      summon[besom.types.Decoder[scala.Option[String]]],
      summon[besom.types.Decoder[scala.Option[Boolean]]],
      summon[besom.types.Decoder[scala.Option[String]]],
      summon[besom.types.Decoder[scala.Option[Int]]],
      summon[besom.types.Decoder[scala.Option[String]]]
    )
    // Each label is unmangled to its property name first, so the third pair is the unmangled
    // "near" with an Option[String] decoder.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)
    // pairs are passed by name and only built when first decoded
    besom.internal.Decoder.decoderProduct(summon[scala.deriving.Mirror.ProductOf[GetNodesQueryOption]], nameDecoderPairs)

  /**
   * Each accessor is a plain map, so it resolves whenever the record does.
   */
  given outputOps: {} with
    extension (output: Output[GetNodesQueryOption])
      def allowStale: Output[scala.Option[Boolean]]               = output.map(_.allowStale)
      def datacenter: Output[scala.Option[String]]                = output.map(_.datacenter)
      def near: Output[scala.Option[String]]                      = output.map(_.near)
      def nodeMeta: Output[scala.Option[Map[String, String]]]     = output.map(_.nodeMeta)
      def partition: Output[scala.Option[String]]                 = output.map(_.partition)
      def requireConsistent: Output[scala.Option[Boolean]]        = output.map(_.requireConsistent)
      def token: Output[scala.Option[String]]                     = output.map(_.token)
      def waitIndex: Output[scala.Option[Int]]                    = output.map(_.waitIndex)
      def waitTime: Output[scala.Option[String]]                  = output.map(_.waitTime)

  given optionOutputOps: {} with
    /**
     * Examples: None gives None; Some(record) with token None gives None; Some(record) with token
     * Some("t") gives Some("t").
     */
    extension (output: Output[scala.Option[GetNodesQueryOption]])
      def allowStale: Output[scala.Option[Boolean]] =
        output.map(_.flatMap(_.allowStale))
      def datacenter: Output[scala.Option[String]] =
        output.map(_.flatMap(_.datacenter))
      def near: Output[scala.Option[String]] =
        output.map(_.flatMap(_.near))
      def nodeMeta: Output[scala.Option[Map[String, String]]] =
        output.map(_.flatMap(_.nodeMeta))
      def partition: Output[scala.Option[String]] =
        output.map(_.flatMap(_.partition))
      def requireConsistent: Output[scala.Option[Boolean]] =
        output.map(_.flatMap(_.requireConsistent))
      def token: Output[scala.Option[String]] =
        output.map(_.flatMap(_.token))
      def waitIndex: Output[scala.Option[Int]] =
        output.map(_.flatMap(_.waitIndex))
      def waitTime: Output[scala.Option[String]] =
        output.map(_.flatMap(_.waitTime))
