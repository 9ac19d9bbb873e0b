/*
 * Checks rules that hold across functions and resources. They cover how absent, empty and required
 * values are sent and decoded, when results turn secret, that an unknown input stops a create, and
 * that an empty resource name is refused. Most providers here answer any token with one catch-all
 * reply that echoes the args, so a single provider serves several functions.
 */
package besom.api.consul

import besom.api.consul.ConsulProvider.answer
import besom.api.consul.inputs.*
import besom.internal.{Context, DecodingError, Output}
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import spray.json.*

/** The rules that the jobs rest on: absent and required fields, secrets, unknowns, resource names. */
class RulesTest:
  @Test def absentOptionalFieldIsLeftOutAndDecodesAsNone(): Unit =
    // The catch-all reply supplies every field getAclPolicy needs, whatever token the call uses.
    val provider = ConsulProvider(functions = { case (_, args) => answer(args, "id" -> JsString("p"), "description" -> JsString(""), "rules" -> JsString(""), "datacenters" -> JsArray()) })
    given Context = provider.context()
    // An Output holding None counts as unset, so namespace is left out of the JSON rather than
    // sent as null.
    val policy = getAclPolicy(GetAclPolicyArgs(name = "agent", namespace = Output(None)))
    assertEquals("""{"name":"agent"}""".parseJson, provider.invokes.last._2)
    assertEquals((None, None), (policy.namespace.value, policy.partition.value))

  @Test def emptyListIsLeftOutUnlessTheArgsKeepIt(): Unit =
    val provider = ConsulProvider(functions = { case (_, args) => answer(args, "id" -> JsString("x"), "datacenter" -> JsString("dc1"), "names" -> JsArray(),
      "services" -> JsObject(), "tags" -> JsObject(), "nodeIds" -> JsArray(), "nodeNames" -> JsArray(), "nodes" -> JsArray()) })
    given Context = provider.context()
    // For getNodes an empty queryOptions list is not sent at all, so the recorded args are an
    // empty object.
    getNodes(GetNodesArgs(queryOptions = List())).value
    assertEquals(JsObject(), provider.invokes.last._2)
    // getCatalogServices keeps the empty list in its JSON, and the echoed array decodes as Some of
    // an empty list, not None.
    val services = getCatalogServices(GetCatalogServicesArgs(queryOptions = List()))
    assertEquals("""{"queryOptions":[]}""".parseJson, provider.invokes.last._2)
    assertEquals(Some(List()), services.queryOptions.value)

  @Test def requiredFieldMissingFromAnAnswerFailsWithItsName(): Unit =
    val provider = ConsulProvider(functions = {
      // The getAclPolicy reply lacks rules, which the result requires, so decoding fails with an
      // error that names that field.
      case ("consul:index/getAclPolicy:getAclPolicy", args) => answer(args, "id" -> JsString("p"), "description" -> JsString(""), "datacenters" -> JsArray())
      // The service items lack createIndex among other fields, so the error names both the list
      // field and the nested field.
      case (_, args) => answer(args, "id" -> JsString("web"), "services" -> """[{"address":"10.0.0.5","id":"web-1"}]""".parseJson)
    })
    given Context = provider.context()
    val missing = assertThrows(classOf[DecodingError], () => getAclPolicy(GetAclPolicyArgs(name = "agent")).getValue)
    assertTrue(missing.getMessage.contains("rules"), missing.getMessage)
    val nested = assertThrows(classOf[DecodingError], () => getService(GetServiceArgs(name = "web")).getValue)
    assertTrue(nested.getMessage.contains("services") && nested.getMessage.contains("createIndex"), nested.getMessage)

  @Test def secretInputStaysSecretOnItsPropertyOnly(): Unit =
    val provider = ConsulProvider(functions = { case (_, args) => answer(args, "id" -> JsString("x"), "datacenter" -> JsString("dc2"),
      "names" -> """["alpha"]""".parseJson, "nodeIds" -> JsArray(), "nodeNames" -> JsArray(), "nodes" -> JsArray()) })
    given Context = provider.context()
    // address is passed as a secret Output and token as a plain String. token still comes back
    // secret on its own property, while node stays plain.
    val entry = CatalogEntry("web", CatalogEntryArgs(address = Output.secret("10.0.0.5"), node = "node-a", token = "t0ken"))
    assertEquals("""{"address":"10.0.0.5","node":"node-a","token":"t0ken"}""".parseJson, provider.creates.last._3)
    assertTrue(entry.token.isSecret, "token is lifted as a secret")
    assertTrue(entry.address.isSecret, "a secret Output given as input")
    assertFalse(entry.node.isSecret)
    assertEquals(Some("t0ken"), entry.token.value)
    val plain = getNetworkSegments(GetNetworkSegmentsArgs(datacenter = "dc2"))
    // With no token arg, the whole result Output is not secret.
    assertEquals((List("alpha"), false), (plain.names.value, plain.isSecret), "no token given, no secret")
    assertFalse(getNodes(GetNodesArgs(queryOptions = List(GetNodesQueryOptionArgs(datacenter = "dc2")))).isSecret, "nor in query options")
    val withToken = getNetworkSegments(GetNetworkSegmentsArgs(datacenter = "dc2", token = "t"))
    assertEquals((List("alpha"), true), (withToken.names.value, withToken.isSecret))
    // A token set inside a query option also makes the result secret.
    assertTrue(getNodes(GetNodesArgs(queryOptions = List(GetNodesQueryOptionArgs(token = "t")))).isSecret)

  @Test def resourceWithAnUnknownInputIsNotCreated(): Unit =
    val provider = ConsulProvider()
    given Context = provider.context()
    // role is unknown, so the create never reaches the provider and the role output stays unknown.
    val attachment = NamespaceRoleAttachment("attach", NamespaceRoleAttachmentArgs(namespace = "team-a", role = Output.unknown[String]))
    assertEquals(None, attachment.role.getValue)
    assertTrue(provider.creates.isEmpty)

  @Test def emptyResourceNameIsRefusedBeforeAnythingIsRegistered(): Unit =
    val provider = ConsulProvider()
    given Context = provider.context()
    // The empty name throws IllegalArgumentException during construction, before any create is
    // recorded.
    val error = assertThrows(classOf[IllegalArgumentException], () => Namespace("", NamespaceArgs(name = "team-a")))
    assertTrue(error.getMessage.contains("must not be empty"))
    assertTrue(provider.creates.isEmpty)
