/*
 * Holds one header match of a permission, with a required name and optional matching fields, and
 * adds field accessors on Output values. The derived decoder creates instances. outputOps reads a
 * field from a present header, and optionOutputOps reads it when the header may be absent.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A header that a permission matches. */
final case class ConfigEntryServiceIntentionsSourcePermissionHttpHeader private (
  exact: Option[String],
  invert: Option[Boolean],
  name: String,
  prefix: Option[String],
  present: Option[Boolean],
  regex: Option[String],
  suffix: Option[String]
)

object ConfigEntryServiceIntentionsSourcePermissionHttpHeader:
  /**
   * Derived from the case class fields; needs a given Context wherever it is summoned.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceIntentionsSourcePermissionHttpHeader] = Decoder.derived[ConfigEntryServiceIntentionsSourcePermissionHttpHeader]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceIntentionsSourcePermissionHttpHeader])
      def exact: Output[Option[String]] = output.map(_.exact)
      def invert: Output[Option[Boolean]] = output.map(_.invert)
      def name: Output[String] = output.map(_.name)
      def prefix: Output[Option[String]] = output.map(_.prefix)
      def present: Output[Option[Boolean]] = output.map(_.present)
      def regex: Output[Option[String]] = output.map(_.regex)
      def suffix: Output[Option[String]] = output.map(_.suffix)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceIntentionsSourcePermissionHttpHeader]])
      def exact: Output[Option[String]] = output.map(_.flatMap(_.exact))
      def invert: Output[Option[Boolean]] = output.map(_.flatMap(_.invert))
      /**
       * name is the one required field, so this uses map rather than flatMap. For Some(header with
       * name "x-id"), it gives Some("x-id"), while exact on the same header may still give None.
       */
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def prefix: Output[Option[String]] = output.map(_.flatMap(_.prefix))
      def present: Output[Option[Boolean]] = output.map(_.flatMap(_.present))
      def regex: Output[Option[String]] = output.map(_.flatMap(_.regex))
      def suffix: Output[Option[String]] = output.map(_.flatMap(_.suffix))
