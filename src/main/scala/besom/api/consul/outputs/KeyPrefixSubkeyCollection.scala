/*
 * Holds one decoded key of a key prefix, where path and value are required and flags is optional.
 * On an optional record, the required fields use map and flags uses flatMap, so no accessor
 * returns nested Options.
 */
package besom.api.consul.outputs

import besom.types.{Context, Decoder, Output}

/** A key under a key prefix. */
final case class KeyPrefixSubkeyCollection private (
  flags: Option[Int],
  path: String,
  value: String
)

object KeyPrefixSubkeyCollection:
  given decoder(using Context): Decoder[KeyPrefixSubkeyCollection] = Decoder.derived[KeyPrefixSubkeyCollection]

  given outputOps: {} with
    extension (output: Output[KeyPrefixSubkeyCollection])
      def flags: Output[Option[Int]] = output.map(_.flags)
      def path: Output[String] = output.map(_.path)
      def value: Output[String] = output.map(_.value)

  given optionOutputOps: {} with
    extension (output: Output[Option[KeyPrefixSubkeyCollection]])
      def flags: Output[Option[Int]] = output.map(_.flatMap(_.flags))
      def path: Output[Option[String]] = output.map(_.map(_.path))
      def value: Output[Option[String]] = output.map(_.map(_.value))
