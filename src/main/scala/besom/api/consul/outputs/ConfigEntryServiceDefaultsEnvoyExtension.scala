/*
 * Models a decoded Envoy extension entry whose five fields are all optional, and gives Outputs of
 * it field accessors. decoder derives decoding from the fields. outputOps reads a field from an
 * Output of the value, and optionOutputOps reads it from an Output of an Option of the value.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** An Envoy extension of a service. */
final case class ConfigEntryServiceDefaultsEnvoyExtension private (
  arguments: Option[Map[String, String]],
  consulVersion: Option[String],
  envoyVersion: Option[String],
  name: Option[String],
  required: Option[Boolean]
)

object ConfigEntryServiceDefaultsEnvoyExtension:
  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsEnvoyExtension] = Decoder.derived[ConfigEntryServiceDefaultsEnvoyExtension]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsEnvoyExtension])
      def arguments: Output[Option[Map[String, String]]] = output.map(_.arguments)
      def consulVersion: Output[Option[String]] = output.map(_.consulVersion)
      def envoyVersion: Output[Option[String]] = output.map(_.envoyVersion)
      def name: Output[Option[String]] = output.map(_.name)
      def required: Output[Option[Boolean]] = output.map(_.required)

  /**
   * Since every field is an Option, each accessor uses flatMap: Some(ext) with required None gives
   * None, and a None value also gives None, so the two cases cannot be told apart here.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsEnvoyExtension]])
      def arguments: Output[Option[Map[String, String]]] = output.map(_.flatMap(_.arguments))
      def consulVersion: Output[Option[String]] = output.map(_.flatMap(_.consulVersion))
      def envoyVersion: Output[Option[String]] = output.map(_.flatMap(_.envoyVersion))
      def name: Output[Option[String]] = output.map(_.flatMap(_.name))
      def required: Output[Option[Boolean]] = output.map(_.flatMap(_.required))
