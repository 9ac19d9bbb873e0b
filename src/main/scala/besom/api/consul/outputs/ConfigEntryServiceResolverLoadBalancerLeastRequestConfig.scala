/*
 * Decodes a case class holding one optional integer from named fields, and adds accessors that
 * read that field through an Output or an Output of Option.
 */
package besom.api.consul.outputs

import scala.deriving.Mirror
import besom.internal.{Decoder, Context}
import besom.internal.Output
import besom.internal.NameUnmangler

final case class ConfigEntryServiceResolverLoadBalancerLeastRequestConfig private (
  choiceCount: Option[Int]
)

object ConfigEntryServiceResolverLoadBalancerLeastRequestConfig:
  given decoder(using Context): Decoder[ConfigEntryServiceResolverLoadBalancerLeastRequestConfig] =
    import besom.internal.Decoder.optDecoder
    lazy val labels = List(
      "choiceCount"
    )

    lazy val instances = List(
      summon[Decoder[Option[Int]]]
    )

    // Labels and decoders are zipped by position, so their order must match the case class fields.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)

    Decoder.decoderProduct(summon[Mirror.ProductOf[ConfigEntryServiceResolverLoadBalancerLeastRequestConfig]], nameDecoderPairs)

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceResolverLoadBalancerLeastRequestConfig])
      def choiceCount: Output[Option[Int]] = output.map(_.choiceCount)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceResolverLoadBalancerLeastRequestConfig]])
      /**
       * flatMap gives None both when the config is absent and when its count is absent.
       */
      def choiceCount: Output[Option[Int]] = output.map(_.flatMap(_.choiceCount))
