/*
 * Holds a permission with an action string and a list of HTTP permission entries, and lets callers
 * read either field straight from an Output or an Output of Option. The decoder pairs each
 * unmangled field label with the decoder at the same list position and hands those pairs, with the
 * product Mirror, to decoderProduct.
 */
package besom.api.consul.outputs

import scala.deriving.Mirror
import besom.types.{Output, Context, Decoder}
import besom.internal.NameUnmangler

final case class ConfigEntryServiceIntentionsSourcePermission private (
  action: String,
  https: List[besom.api.consul.outputs.ConfigEntryServiceIntentionsSourcePermissionHttp]
)

object ConfigEntryServiceIntentionsSourcePermission {
  given outputOps: Object with {
    extension (output: Output[ConfigEntryServiceIntentionsSourcePermission]) {
      def action: Output[String]                                                                                  = output.map(_.action)
      def https: Output[List[besom.api.consul.outputs.ConfigEntryServiceIntentionsSourcePermissionHttp]] = output.map(_.https)
    }
  }

  /**
   * A None input stays None, and Some(p) becomes Some(p.action) or Some(p.https).
   */
  given optionOutputOps: Object with {
    extension (output: Output[Option[ConfigEntryServiceIntentionsSourcePermission]]) {
      def action: Output[Option[String]] = output.map(_.map(_.action))
      def https: Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceIntentionsSourcePermissionHttp]]] =
        output.map(_.map(_.https))
    }
  }

  final given decoder(using Context): Decoder[ConfigEntryServiceIntentionsSourcePermission] = {
    lazy val labels: List[String] = List(
      "action",
      "https"
    )

    // zip pairs labels with decoders by position, so a new field must go at the same index in both
    // lists; a surplus entry in either list is silently dropped.
    lazy val instances: List[Decoder[?]] = List(
      summon[Decoder[String]],
      summon[Decoder[List[besom.api.consul.outputs.ConfigEntryServiceIntentionsSourcePermissionHttp]]]
    )

    // field names are unmangled before being paired with their decoders
    lazy val nameDecoderPairs = labels.map(name => NameUnmangler.unmanglePropertyName(name)).zip(instances)

    besom.internal.Decoder.decoderProduct(
      summon[Mirror.ProductOf[ConfigEntryServiceIntentionsSourcePermission]],
      nameDecoderPairs
    )
  }
}
