/*
 * Models one JWT provider of a service-intentions config, holding an optional name and optional
 * claim checks; the private constructor leaves the derived decoder as the way to build it, and
 * paired extension givens lift each field out of an Output or an Output of Option.
 */
package besom.api.consul.outputs


final case class ConfigEntryServiceIntentionsJwtProvider private(
  name: Option[String],
  verifyClaims: Option[scala.List[besom.api.consul.outputs.ConfigEntryServiceIntentionsJwtProviderVerifyClaim]]
)
object ConfigEntryServiceIntentionsJwtProvider:
  given decoder(using besom.types.Context): besom.types.Decoder[ConfigEntryServiceIntentionsJwtProvider] =
    besom.internal.Decoder.derived[ConfigEntryServiceIntentionsJwtProvider]




  given outputOps: {} with
    extension (output: besom.types.Output[ConfigEntryServiceIntentionsJwtProvider])
      def name: besom.types.Output[Option[String]] = output.map(_.name)
      def verifyClaims: besom.types.Output[Option[scala.List[besom.api.consul.outputs.ConfigEntryServiceIntentionsJwtProviderVerifyClaim]]] = output.map(_.verifyClaims)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[ConfigEntryServiceIntentionsJwtProvider]])
      /**
       * flatMap makes a missing provider and a missing name both yield None.
       */
      def name: besom.types.Output[Option[String]] = output.map(_.flatMap(_.name))
      def verifyClaims: besom.types.Output[Option[scala.List[besom.api.consul.outputs.ConfigEntryServiceIntentionsJwtProviderVerifyClaim]]] = output.map(_.flatMap(_.verifyClaims))
