/*
 * Declares single Consul resources through a Context over a fresh ConsulProvider. Each test checks
 * the type token, name and input JSON that the create sent, then the outputs read back. A create
 * answers with the resource name plus -id and echoes the inputs, merged with whatever computed
 * adds. Outputs therefore equal the inputs unless computed supplies a field.
 */
package besom.api.consul

import besom.api.consul.inputs.*
import besom.internal.{Context, Output}
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import spray.json.*

/** Declaring resources through the engine stand-in, each test with its own provider. */
class ResourcesTest:
  @Test def aclRolePolicyAttachment(): Unit =
    val provider = ConsulProvider()
    given Context = provider.context()
    val attachment = AclRolePolicyAttachment("attach", AclRolePolicyAttachmentArgs(policy = "backend", roleId = "role-1"))
    assertEquals(
      ("consul:index/aclRolePolicyAttachment:AclRolePolicyAttachment", "attach", """{"policy":"backend","roleId":"role-1"}""".parseJson),
      provider.creates.last
    )
    // The id comes from the provider's reply, so the name attach gives attach-id.
    assertEquals(("attach-id", "backend", "role-1"), (attachment.id.value, attachment.policy.value, attachment.roleId.value))
    // The urn is built from the type token and the resource name, joined by double colons after
    // urn:engine.
    assertEquals("urn:engine::consul:index/aclRolePolicyAttachment:AclRolePolicyAttachment::attach", attachment.urn.value)

  @Test def aclTokenRoleAttachment(): Unit =
    val provider = ConsulProvider()
    given Context = provider.context()
    // tokenId is given as an Output, yet it is sent as a plain JSON string just like role.
    val attachment = AclTokenRoleAttachment("attach", AclTokenRoleAttachmentArgs(role = "ops", tokenId = Output("token-1")))
    assertEquals("""{"role":"ops","tokenId":"token-1"}""".parseJson, provider.creates.last._3)
    assertEquals(("ops", "token-1"), (attachment.role.value, attachment.tokenId.value))

  @Test def catalogEntryWithServices(): Unit =
    // computed adds datacenter, which the inputs lack, so it appears as an output even though it
    // was never sent.
    val provider = ConsulProvider(computed = (_, inputs) => Map("datacenter" -> JsString("dc1")))
    given Context = provider.context()
    val entry = CatalogEntry(
      "web",
      CatalogEntryArgs(
        address = "10.0.0.5",
        node = "node-a",
        services = List(CatalogEntryServiceArgs(name = "web", port = 80, tags = List("v1", "blue")))
      )
    )
    assertEquals(
      """{"address":"10.0.0.5","node":"node-a","services":[{"name":"web","port":80,"tags":["v1","blue"]}]}""".parseJson,
      provider.creates.last._3
    )
    assertEquals(("10.0.0.5", "node-a", "dc1"), (entry.address.value, entry.node.value, entry.datacenter.value))
    val service = entry.services.value.get.head
    // port and tags are optional in the decoded service record; id was never set, so it reads
    // None.
    assertEquals(("web", Some(80), Some(List("v1", "blue")), None), (service.name, service.port, service.tags, service.id))
    // token is neither sent nor added by computed, so its Output holds no value at all rather than
    // a known None.
    assertEquals(None, entry.token.getValue, "a property the answer lacks is unknown")

  @Test def configEntryServiceSplitterWithSplits(): Unit =
    val provider = ConsulProvider()
    given Context = provider.context()
    val splitter = ConfigEntryServiceSplitter(
      "web",
      ConfigEntryServiceSplitterArgs(
        name = "web",
        splits = List(
          ConfigEntryServiceSplitterSplitArgs(service = "web", serviceSubset = "v1", weight = 90),
          ConfigEntryServiceSplitterSplitArgs(service = "web", serviceSubset = "v2", weight = 10)
        )
      )
    )
    assertEquals(
      """{"name":"web","splits":[{"service":"web","serviceSubset":"v1","weight":90},{"service":"web","serviceSubset":"v2","weight":10}]}""".parseJson,
      provider.creates.last._3
    )
    // weight is sent as the integer 90 and reads back as the Double 90.0.
    assertEquals(List(("v1", 90.0), ("v2", 10.0)), splitter.splits.value.map(s => (s.serviceSubset.get, s.weight)))

  @Test def peeringToken(): Unit =
    // computed derives peeringToken from the sent peerName, so east gives token-for-east.
    val provider = ConsulProvider(computed = (_, inputs) => Map("peeringToken" -> JsString("token-for-" + ConsulProvider.str(inputs, "peerName"))))
    given Context = provider.context()
    val token = PeeringToken("peer", PeeringTokenArgs(peerName = "east", meta = Map("env" -> "prod")))
    assertEquals("""{"peerName":"east","meta":{"env":"prod"}}""".parseJson, provider.creates.last._3)
    assertEquals(("east", "token-for-east", Some(Map("env" -> "prod"))), (token.peerName.value, token.peeringToken.value, token.meta.value))
