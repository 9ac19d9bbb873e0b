/*
 * Wraps the default, name and path of a key prefix subkey collection as Outputs, built from Inputs
 * by apply and serialized by derived encoders.
 */
package besom.api.consul.inputs

import besom.types.{Input, Output, Context, Encoder, ArgsEncoder}
final case class GetKeyPrefixSubkeyCollectionArgs private (
  default: Output[Option[String]],
  name: Output[String],
  path: Output[String]
)

object GetKeyPrefixSubkeyCollectionArgs:
  def apply(
    default: Input.Optional[String] = None,
    name: Input[String],
    path: Input[String]
  )(using Context): GetKeyPrefixSubkeyCollectionArgs =
    // Each input becomes a non-secret Output, and an omitted default becomes an Output holding
    // None.
    new GetKeyPrefixSubkeyCollectionArgs(
      default = default.asOptionOutput(isSecret = false),
      name = name.asOutput(isSecret = false),
      path = path.asOutput(isSecret = false)
    )
  given encoder(using Context): Encoder[GetKeyPrefixSubkeyCollectionArgs] = Encoder.derived
  given argsEncoder(using Context): ArgsEncoder[GetKeyPrefixSubkeyCollectionArgs] = ArgsEncoder.derived
