/*
 * Holds an optional mode string and exposes it inside Output through extension methods, for plain
 * or optional values, plus a decoder derived from the case class that needs a Context in scope.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

final case class ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway private (
  mode: Option[String],
)

object ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway:
  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway])
      def mode: Output[Option[String]] = output.map(_.mode)

  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway]])
      /**
       * The flatMap gives None both when the value itself is absent and when its mode is unset.
       */
      def mode: Output[Option[String]] = output.map(_.flatMap(_.mode))

  given decoder(using Context): Decoder[ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway] = besom.internal.Decoder.derived[
    ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGateway
  ]
