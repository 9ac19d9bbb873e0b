package besom.api.consul

/**
 * The constructor is private, so instances come only from the decoders below, and every field
 * stays an Output resolved by the engine.
 */
final case class CatalogEntry private(
  urn: besom.types.Output[besom.types.URN],
  id: besom.types.Output[besom.types.ResourceId],
  address: besom.types.Output[String],
  datacenter: besom.types.Output[String],
  node: besom.types.Output[String],
  services: besom.types.Output[scala.Option[List[outputs.CatalogEntryService]]],
  token: besom.types.Output[scala.Option[String]]
) extends besom.CustomResource

/** Provides access to Catalog data in Consul. This can be used to define items in a Consul catalog,
  * separate from any Consul agents.
  *
  * !> Consul Agent Managed Services Warning: Do not use this resource to manage services on nodes
  * running a Consul agent. This will cause conflicts with the Consul agent anti-entropy system. To
  * manage services on nodes running Consul agents, see the consul_service resource docs.
  */
object CatalogEntry extends besom.ResourceCompanion[CatalogEntry]:
  /** @param urn
    *   The URN of the resource.
    *
    * @param id
    *   An identifier for the resource with format `<datacenter>-<node>-<service_id>`.
    *
    * @param address
    *   The address of the node to register.
    *
    * @param datacenter
    *   The datacenter to use. This overrides the agent's default datacenter and the datacenter in
    *   the provider setup.
    *
    * @param node
    *   The name of the node to register.
    *
    * @param services
    *   A list of services to register with the node.
    *
    * @param token
    *   `ACL token` is used to authenticate agains the consul cluster.
    */
  def apply(using ctx: besom.types.Context)(
    name: besom.util.NonEmptyString,
    args: CatalogEntryArgs,
    opts: besom.ResourceOptsVariant.Custom ?=> besom.CustomResourceOptions = besom.CustomResourceOptions()
  ): besom.types.Output[besom.api.consul.CatalogEntry] =
    // This type token must match typeToken below character for character. The options function is
    // given the Custom variant before it is evaluated.
    ctx.readOrRegisterResource[besom.api.consul.CatalogEntry, CatalogEntryArgs]("consul:index/catalogEntry:CatalogEntry", name, args, opts(using besom.ResourceOptsVariant.Custom))

  /**
   * Keep this identical to the literal passed in apply.
   */
  private[besom] def typeToken: besom.types.ResourceType = "consul:index/catalogEntry:CatalogEntry"

  /**
   * Derived from the case-class fields, so adding or renaming a field changes what gets decoded.
   */
  given resourceDecoder(using besom.types.Context): besom.types.ResourceDecoder[besom.api.consul.CatalogEntry] =
    besom.internal.ResourceDecoder.derived[besom.api.consul.CatalogEntry]

  given decoder(using besom.types.Context): besom.types.Decoder[besom.api.consul.CatalogEntry] =
    besom.internal.Decoder.customResourceDecoder[besom.api.consul.CatalogEntry]

  /**
   * Each field is itself an Output, so flatMap avoids a nested Output when reading fields off an
   * Output[CatalogEntry].
   */
  given outputOps: {} with
    extension (output: besom.types.Output[besom.api.consul.CatalogEntry])
      def urn: besom.types.Output[besom.types.URN] = output.flatMap(_.urn)
      def id: besom.types.Output[besom.types.ResourceId] = output.flatMap(_.id)
      def address: besom.types.Output[String] = output.flatMap(_.address)
      def datacenter: besom.types.Output[String] = output.flatMap(_.datacenter)
      def node: besom.types.Output[String] = output.flatMap(_.node)
      def services: besom.types.Output[scala.Option[List[outputs.CatalogEntryService]]] = output.flatMap(_.services)
      def token: besom.types.Output[scala.Option[String]] = output.flatMap(_.token)
end CatalogEntry
