// The library's example: a deployment program over the engine stand-in, with a small provider
// that plays the Consul provider. Run it with README's command.
package example

import besom.api.consul.*
import besom.api.consul.inputs.*
import besom.internal.{Context, Engine, Output, Provider}
import spray.json.*
import scala.collection.mutable

/** Plays the Consul provider as an agent would: a create answers an id and the state it received,
  * with the datacenter that Consul fills in; getService and getNodes answer from the catalog that
  * the catalog entries registered.
  */
object CatalogProvider extends Provider:
  /**
   * Shared catalog state: each create of a catalog entry appends here and both lookups in invoke
   * read it, so a lookup sees only entries created before it. Nothing ever removes an entry.
   */
  private val catalog = mutable.ListBuffer.empty[JsObject]

  /**
   * Returns the string under key, or an empty string when the key is missing or holds a non-string
   * JSON value (a number, for example).
   */
  private def field(json: JsObject, key: String): String = json.fields.get(key).collect { case JsString(s) => s }.getOrElse("")

  /**
   * Returns the inputs as the state with a datacenter always set, and an id built as
   * "datacenter-node". For example, inputs without a datacenter and with node "web-node" give the
   * id "dc1-web-node".
   */
  def create(typeToken: String, name: String, inputs: JsObject): (String, JsObject) =
    // A datacenter given in the inputs wins. Otherwise "dc1" is filled in, which is what the
    // entry's datacenter output later shows.
    val state = JsObject(inputs.fields + ("datacenter" -> inputs.fields.getOrElse("datacenter", JsString("dc1"))))
    // Only catalog entries are recorded; other resource types get an id and state but leave the
    // catalog unchanged. Creating the same entry twice records it twice, so later lookups return
    // it twice.
    if typeToken == "consul:index/catalogEntry:CatalogEntry" then catalog += state
    (s"${field(state, "datacenter")}-${field(state, "node")}", state)

  /**
   * Answers the two lookups from the catalog by matching on the invoke token.
   */
  def invoke(token: String, args: JsObject): JsObject = token match
    case "consul:index/getService:getService" =>
      // Builds one instance for each service, in each recorded entry, whose name equals the
      // requested name. Address and node fields come from the enclosing entry, and the port is
      // written as the JSON text of the number, so 80 becomes "80" and a missing port becomes "0".
      val instances = for
        entry   <- catalog.toList
        // A missing or non-array services field counts as no services. asJsObject throws if an
        // element is not a JSON object.
        service <- entry.fields.get("services").collect { case JsArray(s) => s.map(_.asJsObject) }.getOrElse(Vector.empty)
        // Matching is exact. A request without a name compares an empty string, so it only matches
        // services whose name is also missing.
        if field(service, "name") == field(args, "name")
      yield JsObject(
        "id" -> JsString(field(service, "id")), "name" -> JsString(field(service, "name")),
        "address" -> JsString(field(entry, "address")), "port" -> JsString(service.fields.getOrElse("port", JsNumber(0)).toString),
        "tags" -> service.fields.getOrElse("tags", JsArray()), "meta" -> JsObject(), "taggedAddresses" -> JsObject(),
        "nodeName" -> JsString(field(entry, "node")), "nodeId" -> JsString(field(entry, "node")), "nodeAddress" -> JsString(field(entry, "address")),
        "nodeMeta" -> JsObject(), "createIndex" -> JsString("1"), "modifyIndex" -> JsString("1"), "enableTagOverride" -> JsString("false")
      )
      // Keys added with ++ replace any same-named keys in args, so the id is always the requested
      // name. For "web" in the demo run, services holds only web-1.
      JsObject(args.fields ++ Map("id" -> JsString(field(args, "name")), "services" -> JsArray(instances.toVector)))
    case "consul:index/getNodes:getNodes" =>
      // Produces one node per recorded entry, in creation order and without merging duplicates;
      // the node name serves as both id and name.
      val nodes = catalog.toList.map(entry => JsObject(
        "id" -> JsString(field(entry, "node")), "name" -> JsString(field(entry, "node")), "address" -> JsString(field(entry, "address")),
        "datacenter" -> JsString(field(entry, "datacenter")), "meta" -> JsObject(), "taggedAddresses" -> JsObject("lan" -> JsString(field(entry, "address")))
      ))
      // The datacenter is always "dc1", whatever the entries hold. nodeIds and nodeNames follow
      // the same order as nodes.
      JsObject(args.fields ++ Map(
        "id" -> JsString("nodes"), "datacenter" -> JsString("dc1"), "nodes" -> JsArray(nodes.toVector),
        "nodeIds" -> JsArray(nodes.map(_.fields("id")).toVector), "nodeNames" -> JsArray(nodes.map(_.fields("name")).toVector)
      ))
    // Any other token fails the call instead of returning an empty answer.
    case other => throw UnsupportedOperationException(s"this provider does not answer $other")

object ConsulExample:
  def main(args: Array[String]): Unit =
    // The context pairs the engine with CatalogProvider and with the provider configuration that
    // config.getAddress and config.getHeaders read back. The headers value is JSON array text.
    given Context = Context(
      Engine(Some(CatalogProvider)),
      Map("consul:address" -> "127.0.0.1:8500", "consul:headers" -> """[{"name":"X-Consul-Token","value":"example-token"}]""")
    )
    // Secrecy is checked before the value, so a secret prints as <secret> even when it is known.
    // An output without a value prints <unknown>.
    def show[A](output: Output[A]): String = if output.isSecret then "<secret>" else output.getValue.fold("<unknown>")(_.toString)

    // Registering the entry is what fills the catalog, so it must come before getService and
    // getNodes, or both would answer empty.
    val entry = CatalogEntry("web-node", CatalogEntryArgs(
      address = "127.0.0.1",
      node = "web-node",
      services = List(
        CatalogEntryServiceArgs(id = "web-1", name = "web", port = 80, tags = List("v1")),
        CatalogEntryServiceArgs(id = "api-1", name = "api", port = 8080)
      )
    ))
    // datacenter prints dc1 here because the create filled it in, even though the args left it
    // out.
    println(s"CatalogEntry id=${show(entry.id)} node=${show(entry.node)} datacenter=${show(entry.datacenter)}")
    // Each service prints as name:port, with 0 for a missing port, giving "web:80, api:8080".
    println(s"  services: ${show(entry.services.map(_.toList.flatten.map(s => s"${s.name}:${s.port.getOrElse(0)}").mkString(", ")))}")

    // Only web-1 matches the name "web". api-1 is filtered out by the provider.
    val web = getService(GetServiceArgs(name = "web"))
    println(s"getService(web): ${show(web.services.map(_.map(s => s"${s.id} on ${s.nodeName} at ${s.address}:${s.port} tags=${s.tags.mkString(",")}").mkString("; ")))}")

    // With one recorded entry, nodeNames is the single name web-node, and the datacenter is the
    // fixed "dc1".
    val nodes = getNodes(GetNodesArgs())
    println(s"getNodes: names=${show(nodes.nodeNames)} datacenter=${show(nodes.datacenter)}")

    // An absent address prints as an empty string instead of <unknown>.
    println(s"consul:address = ${show(config.getAddress.map(_.getOrElse("")))}")
    println(s"consul:headers = ${show(config.getHeaders)}")
