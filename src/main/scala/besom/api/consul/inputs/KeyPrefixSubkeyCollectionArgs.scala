/*
 * Describes one key under a key prefix as Outputs, with derived encoders. It is built only through
 * apply, because the constructor is private.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A key under a key prefix. */
final case class KeyPrefixSubkeyCollectionArgs private (
  flags: Output[Option[Int]],
  path: Output[String],
  value: Output[String]
)

object KeyPrefixSubkeyCollectionArgs:
  /**
   * path and value are required; flags defaults to None and is lifted with asOptionOutput.
   */
  def apply(
    flags: Input.Optional[Int] = None,
    path: Input[String],
    value: Input[String]
  )(using Context): KeyPrefixSubkeyCollectionArgs =
    new KeyPrefixSubkeyCollectionArgs(
      flags = flags.asOptionOutput(),
      path = path.asOutput(),
      value = value.asOutput()
    )

  given encoder(using Context): Encoder[KeyPrefixSubkeyCollectionArgs] = Encoder.derived[KeyPrefixSubkeyCollectionArgs]
  given argsEncoder(using Context): ArgsEncoder[KeyPrefixSubkeyCollectionArgs] = ArgsEncoder.derived[KeyPrefixSubkeyCollectionArgs]
