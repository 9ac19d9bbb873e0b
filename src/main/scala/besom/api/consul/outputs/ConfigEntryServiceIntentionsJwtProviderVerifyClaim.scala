/*
 * Models a decoded claim check of a JWT provider, with optional paths and value, plus a derived
 * decoder and accessors on Outputs of it.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A claim that a JWT provider verifies. */
final case class ConfigEntryServiceIntentionsJwtProviderVerifyClaim private (
  paths: Option[List[String]],
  value: Option[String]
)

object ConfigEntryServiceIntentionsJwtProviderVerifyClaim:
  given decoder(using Context): Decoder[ConfigEntryServiceIntentionsJwtProviderVerifyClaim] = Decoder.derived[ConfigEntryServiceIntentionsJwtProviderVerifyClaim]

  given outputOps: {} with
    extension (output: Output[ConfigEntryServiceIntentionsJwtProviderVerifyClaim])
      def paths: Output[Option[List[String]]] = output.map(_.paths)
      def value: Output[Option[String]] = output.map(_.value)

  /**
   * Both fields are Options and are flattened with flatMap, so an absent claim and a claim without
   * paths both give None from paths.
   */
  given optionOutputOps: {} with
    extension (output: Output[Option[ConfigEntryServiceIntentionsJwtProviderVerifyClaim]])
      def paths: Output[Option[List[String]]] = output.map(_.flatMap(_.paths))
      def value: Output[Option[String]] = output.map(_.flatMap(_.value))
