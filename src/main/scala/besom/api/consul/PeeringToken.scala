/*
 * Models a Consul peering token as a Besom custom resource whose fields are all Outputs filled in
 * by the engine. The companion reads or registers the resource under one type string. It supplies
 * decoders that turn engine results into instances, and extension methods that read properties
 * straight from an Output of the resource.
 */
package besom.api.consul

final case class PeeringToken private (
  urn: besom.types.Output[besom.types.URN],
  id: besom.types.Output[besom.types.ResourceId],
  /* Specifies key/value pairs to associate with the peering.
*/
  meta: besom.types.Output[Option[Map[String, String]]],
  /* Specifies the partition where the peering is located.
*/
  partition: besom.types.Output[Option[String]],
  /* Specifies the peer cluster.
*/
  peerName: besom.types.Output[String],
  /* The generated data to pass to the accepting cluster.
*/
  peeringToken: besom.types.Output[String]
) extends besom.internal.CustomResource

object PeeringToken extends besom.internal.ResourceCompanion[PeeringToken]:

  def apply(using ctx: besom.types.Context)(
    name: besom.util.NonEmptyString,
    args: PeeringTokenArgs,
    opts: besom.ResourceOptsVariant.Custom ?=> besom.CustomResourceOptions = besom.CustomResourceOptions()
  ): besom.types.Output[PeeringToken] =
    // opts is a context function, so it is applied here with the Custom variant to build
    // custom-resource options. The type string must stay identical to typeToken below.
    ctx.readOrRegisterResource[PeeringToken, PeeringTokenArgs]("consul:index/peeringToken:PeeringToken", name, args, opts(using besom.ResourceOptsVariant.Custom))

  private[besom] def typeToken: besom.types.ResourceType = "consul:index/peeringToken:PeeringToken"

  given resourceDecoder(using besom.types.Context): besom.types.ResourceDecoder[PeeringToken] =
    // Derived from the case class fields, so it follows their names and order.
    besom.internal.ResourceDecoder.derived[PeeringToken]

  given decoder(using besom.types.Context): besom.types.Decoder[PeeringToken] =
    besom.internal.Decoder.customResourceDecoder[PeeringToken]

  // Lifts the resource's properties onto an Output of the resource
  given outputOps: {} with
    extension (output: besom.types.Output[PeeringToken])
      /**
       * flatMap waits for the resource Output, then for the field's own Output.
       */
      def urn: besom.types.Output[besom.types.URN] = output.flatMap(_.urn)
      def id: besom.types.Output[besom.types.ResourceId] = output.flatMap(_.id)
      def meta: besom.types.Output[Option[Map[String, String]]] = output.flatMap(_.meta)
      def partition: besom.types.Output[Option[String]] = output.flatMap(_.partition)
      def peerName: besom.types.Output[String] = output.flatMap(_.peerName)
      def peeringToken: besom.types.Output[String] = output.flatMap(_.peeringToken)

end PeeringToken
