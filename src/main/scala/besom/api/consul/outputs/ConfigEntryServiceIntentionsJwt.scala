/*
 * Models the JWT block of a Consul service-intentions config entry as an immutable value built by
 * a derived decoder, with extension methods that read its providers list from inside an Output.
 */
package besom.api.consul.outputs


final case class ConfigEntryServiceIntentionsJwt private(
  providers: Option[scala.List[besom.api.consul.outputs.ConfigEntryServiceIntentionsJwtProvider]]
)
object ConfigEntryServiceIntentionsJwt:
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceIntentionsJwt] =
    besom.internal.Decoder.derived[ConfigEntryServiceIntentionsJwt]




  given outputOps: {} with
    extension (output: besom.types.Output[ConfigEntryServiceIntentionsJwt])
      def providers: besom.types.Output[Option[scala.List[besom.api.consul.outputs.ConfigEntryServiceIntentionsJwtProvider]]] = output.map(_.providers)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[ConfigEntryServiceIntentionsJwt]])
      /**
       * An absent outer value and an absent providers list both collapse to the same None here.
       */
      def providers: besom.types.Output[Option[scala.List[besom.api.consul.outputs.ConfigEntryServiceIntentionsJwtProvider]]] = output.map(_.flatMap(_.providers))
