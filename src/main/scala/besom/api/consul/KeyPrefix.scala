/*
 * Declares the KeyPrefix resource, with its state held as Output fields. apply passes the name,
 * args and options to readOrRegisterResource under this class's type token and returns an Output
 * of the resource. Two decoders turn resource state or nested values back into the case class. The
 * extension set reads single fields from an Output[KeyPrefix].
 */
package besom.api.consul

import besom.{CustomResourceOptions, ResourceOptsVariant}
import besom.internal.{CustomResource, ResourceCompanion}
import besom.types.{Context, Decoder, Output, ResourceDecoder, ResourceId, ResourceType, URN}
import besom.util.NonEmptyString

/** The keys under a key prefix of the key/value store. */
final case class KeyPrefix private (
  urn: Output[URN],
  id: Output[ResourceId],
  datacenter: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  pathPrefix: Output[String],
  subkeyCollection: Output[Option[List[outputs.KeyPrefixSubkeyCollection]]],
  subkeys: Output[Option[Map[String, String]]],
  token: Output[Option[String]]
) extends CustomResource

object KeyPrefix extends ResourceCompanion[KeyPrefix]:
  /** Registers the resource under `name` with the given args. */
  def apply(using ctx: Context)(
    name: NonEmptyString,
    args: KeyPrefixArgs,
    opts: ResourceOptsVariant.Custom ?=> CustomResourceOptions = CustomResourceOptions()
  ): Output[KeyPrefix] =
    ctx.readOrRegisterResource[KeyPrefix, KeyPrefixArgs](typeToken, name, args, opts(using ResourceOptsVariant.Custom))

  /**
   * Visible only inside besom and used by apply on every call, so changing it changes which
   * resource type is read or registered.
   */
  private[besom] def typeToken: ResourceType = "consul:index/keyPrefix:KeyPrefix"

  /**
   * Derived from the case class, so each Output field is filled from the resource state.
   */
  given resourceDecoder(using Context): ResourceDecoder[KeyPrefix] =
    besom.internal.ResourceDecoder.derived[KeyPrefix]

  /**
   * Used when a KeyPrefix appears inside other decoded data, for example a field of another
   * resource.
   */
  given decoder(using Context): Decoder[KeyPrefix] =
    besom.internal.Decoder.customResourceDecoder[KeyPrefix]

  given outputOps: {} with
    /**
     * Each field is an Output, so flatMap unwraps it, and the result resolves only after the
     * resource does.
     */
    extension (output: Output[KeyPrefix])
      def urn: Output[URN] = output.flatMap(_.urn)
      def id: Output[ResourceId] = output.flatMap(_.id)
      def datacenter: Output[Option[String]] = output.flatMap(_.datacenter)
      def namespace: Output[Option[String]] = output.flatMap(_.namespace)
      def partition: Output[Option[String]] = output.flatMap(_.partition)
      def pathPrefix: Output[String] = output.flatMap(_.pathPrefix)
      /**
       * The element type is qualified with outputs, matching the field declared in the case class.
       */
      def subkeyCollection: Output[Option[List[outputs.KeyPrefixSubkeyCollection]]] = output.flatMap(_.subkeyCollection)
      def subkeys: Output[Option[Map[String, String]]] = output.flatMap(_.subkeys)
      def token: Output[Option[String]] = output.flatMap(_.token)
