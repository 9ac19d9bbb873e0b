/*
 * Holds the HTTP match of a permission as an immutable case class whose five fields are all
 * optional, and lets code read those fields straight off an Output. The derived decoder turns
 * provider data into instances. outputOps maps each field out of a present value. optionOutputOps
 * does the same for an Output whose value may itself be absent.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** The HTTP requests that a permission matches. */
final case class ConfigEntryServiceIntentionsSourcePermissionHttp private (
  headers: Option[List[ConfigEntryServiceIntentionsSourcePermissionHttpHeader]],
  methods: Option[List[String]],
  pathExact: Option[String],
  pathPrefix: Option[String],
  pathRegex: Option[String]
)

object ConfigEntryServiceIntentionsSourcePermissionHttp:
  /**
   * Derived from the case class fields, so it can only be summoned where a given Context is in
   * scope.
   */
  given decoder(using Context): Decoder[ConfigEntryServiceIntentionsSourcePermissionHttp] = Decoder.derived[ConfigEntryServiceIntentionsSourcePermissionHttp]

  /**
   * Because these givens sit in the companion object, their extensions are found for Output values
   * of this type without an import.
   */
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceIntentionsSourcePermissionHttp])
      def headers: Output[Option[List[ConfigEntryServiceIntentionsSourcePermissionHttpHeader]]] = output.map(_.headers)
      def methods: Output[Option[List[String]]] = output.map(_.methods)
      def pathExact: Output[Option[String]] = output.map(_.pathExact)
      def pathPrefix: Output[Option[String]] = output.map(_.pathPrefix)
      def pathRegex: Output[Option[String]] = output.map(_.pathRegex)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceIntentionsSourcePermissionHttp]])
      /**
       * Uses flatMap because headers is itself optional. A missing permission and a permission
       * without headers both give None, so callers cannot tell the two cases apart.
       */
      def headers: Output[Option[List[ConfigEntryServiceIntentionsSourcePermissionHttpHeader]]] = output.map(_.flatMap(_.headers))
      def methods: Output[Option[List[String]]] = output.map(_.flatMap(_.methods))
      def pathExact: Output[Option[String]] = output.map(_.flatMap(_.pathExact))
      def pathPrefix: Output[Option[String]] = output.map(_.flatMap(_.pathPrefix))
      def pathRegex: Output[Option[String]] = output.map(_.flatMap(_.pathRegex))
