/*
 * Holds a prepared-query template with a required regexp and type plus an optional removeEmptyTags
 * flag, decoded by a derived decoder that needs a Context. Extension accessors read each field
 * through an Output. On an optional template, required fields are wrapped with map, while the
 * optional flag is flattened.
 */
package besom.api.consul.outputs

final case class PreparedQueryTemplate private(regexp: String, removeEmptyTags: Option[Boolean], `type`: String)

object PreparedQueryTemplate:
  given decoder(using besom.types.Context): besom.types.Decoder[PreparedQueryTemplate] = besom.types.Decoder.derived

  given outputOps: {} with
    extension (output: besom.types.Output[PreparedQueryTemplate])
      def regexp: besom.types.Output[String] = output.map(_.regexp)
    extension (output: besom.types.Output[PreparedQueryTemplate])
      def removeEmptyTags: besom.types.Output[Option[Boolean]] = output.map(_.removeEmptyTags)
    extension (output: besom.types.Output[PreparedQueryTemplate])
      /**
       * Backticks let the Scala keyword type serve as the member name, matching the case class
       * field.
       */
      def `type`: besom.types.Output[String] = output.map(_.`type`)
    end extension

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[PreparedQueryTemplate]])
      def regexp: besom.types.Output[Option[String]] = output.map(_.map(_.regexp))
    extension (output: besom.types.Output[Option[PreparedQueryTemplate]])
      /**
       * flatMap keeps one Option level: no template and a template with removeEmptyTags None both
       * give None.
       */
      def removeEmptyTags: besom.types.Output[Option[Boolean]] = output.map(_.flatMap(_.removeEmptyTags))
    extension (output: besom.types.Output[Option[PreparedQueryTemplate]])
      def `type`: besom.types.Output[Option[String]] = output.map(_.map(_.`type`))
    end extension
end PreparedQueryTemplate
