package besom.api.consul

import besom.api.consul.inputs.KeyPrefixSubkeyCollectionArgs
import besom.internal.Context

/**
 * Holds every argument already lifted to Output. The constructor is private, so instances come
 * only from the companion's apply, which does that lifting.
 */
final case class KeyPrefixArgs private (
  datacenter: besom.types.Output[Option[String]],
  namespace: besom.types.Output[Option[String]],
  partition: besom.types.Output[Option[String]],
  pathPrefix: besom.types.Output[String],
  subkeyCollection: besom.types.Output[Option[List[KeyPrefixSubkeyCollectionArgs]]],
  subkeys: besom.types.Output[Option[Map[String, String]]],
  token: besom.types.Output[Option[String]]
)
object KeyPrefixArgs:
  /**
   * pathPrefix is the only parameter without a default, so it is required; the other six default
   * to None.
   */
  def apply(
    datacenter: besom.types.Input.Optional[String] = None,
    namespace: besom.types.Input.Optional[String] = None,
    partition: besom.types.Input.Optional[String] = None,
    pathPrefix: besom.types.Input[String],
    subkeyCollection: besom.types.Input.Optional[List[besom.types.Input[KeyPrefixSubkeyCollectionArgs]]] = None,
    subkeys: besom.types.Input.Optional[Map[String, besom.types.Input[String]]] = None,
    token: besom.types.Input.Optional[String] = None
  )(using Context): KeyPrefixArgs =
    // Only token gets isSecret = true, so it alone is marked secret. The nested Input values
    // inside subkeyCollection and subkeys end up as one Output per field, as the field types
    // require.
    new KeyPrefixArgs(
      datacenter = datacenter.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      pathPrefix = pathPrefix.asOutput(isSecret = false),
      subkeyCollection = subkeyCollection.asOptionOutput(isSecret = false),
      subkeys = subkeys.asOptionOutput(isSecret = false),
      token = token.asOptionOutput(isSecret = true)
    )

  import besom.internal.{ArgsEncoder, Encoder}

  // field names are unmangled for the encoder, but kept as declared for the args encoder
  given encoder(using Context): Encoder[KeyPrefixArgs] =
    // This given takes a using clause, so it is a method and derives a fresh Encoder each time it
    // is summoned.
    Encoder.derived[KeyPrefixArgs]

  given argsEncoder(using Context): ArgsEncoder[KeyPrefixArgs] =
    // It is derived in the same way as the encoder above and likewise needs a Context in scope.
    ArgsEncoder.derived[KeyPrefixArgs]
