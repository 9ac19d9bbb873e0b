/*
 * Calls each Consul data function with a Context whose provider answers through a partial function
 * keyed on the function token. Each test then checks two things: the JSON args the provider
 * recorded, and the decoded result fields. The replies are built with answer, which copies the
 * args into the reply, so inputs such as name, partition or queryOptions also come back as result
 * fields. Unset optional args are left out of the sent JSON, and an optional result field missing
 * from the reply decodes as None. Each partial function matches only one token, so a call under
 * any other token would throw a MatchError inside the provider.
 */
package besom.api.consul

import besom.api.consul.ConsulProvider.{answer, str}
import besom.api.consul.inputs.*
import besom.internal.Context
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import spray.json.*

/** Calling the functions through the engine stand-in, with the answers a provider would give. */
class FunctionsTest:
  /**
   * Builds a new provider for each test so that invokes holds only that test's calls. It returns
   * the provider together with its Context, so the test can call through the Context and then read
   * invokes.
   */
  private def consul(functions: PartialFunction[(String, JsObject), JsObject]) =
    val provider = ConsulProvider(functions = functions)
    (provider, provider.context())

  @Test def getAclAuthMethodAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAclAuthMethod:getAclAuthMethod", args) =>
      // The id is the sent name with an am- prefix, so the expected id proves the name arrived
      // intact.
      answer(args, "id" -> JsString("am-" + str(args, "name")), "type" -> JsString("jwt"), "displayName" -> JsString("JWT"),
        "description" -> JsString(""), "maxTokenTtl" -> JsString("1h"), "tokenLocality" -> JsString("local"),
        "config" -> JsObject("JWKSURL" -> JsString("https://jwks")), "configJson" -> JsString("{}"))
    }
    given Context = ctx
    val method = getAclAuthMethod(GetAclAuthMethodArgs(name = "minikube", namespaceRules = List(GetAclAuthMethodNamespaceRuleArgs(bindNamespace = "ns", selector = "x"))))
    // namespaceRules is a list of nested args and is sent as an array of objects that carry only
    // their set fields.
    assertEquals("""{"name":"minikube","namespaceRules":[{"bindNamespace":"ns","selector":"x"}]}""".parseJson, provider.invokes.last._2)
    // config arrives as a JSON object and decodes to a Map. namespace was neither sent nor
    // answered, so it reads None.
    assertEquals(("am-minikube", "jwt", Map("JWKSURL" -> "https://jwks"), None), (method.id.value, method.`type`.value, method.config.value, method.namespace.value))
    assertEquals(List(("ns", "x")), method.namespaceRules.value.map(r => (r.bindNamespace, r.selector)))

  @Test def getAclPolicyAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAclPolicy:getAclPolicy", args) =>
      answer(args, "id" -> JsString("p-" + str(args, "name")), "description" -> JsString("read all"),
        "rules" -> JsString("node_prefix \"\" { policy = \"read\" }"), "datacenters" -> JsArray(JsString("dc1")))
    }
    given Context = ctx
    // partition is given as a plain String and sent as is. answer echoes it back, so the result
    // reads Some("part"), while namespace, which was never sent, reads None.
    val policy = getAclPolicy(GetAclPolicyArgs(name = "agent", partition = "part"))
    assertEquals("""{"name":"agent","partition":"part"}""".parseJson, provider.invokes.last._2)
    assertEquals(("p-agent", List("dc1"), Some("part"), None), (policy.id.value, policy.datacenters.value, policy.partition.value, policy.namespace.value))

  @Test def getAclRoleAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAclRole:getAclRole", args) =>
      // Each nested list in the reply is a JSON array of objects that decodes into its own record
      // type.
      answer(args, "id" -> JsString("r-1"), "description" -> JsString("ops"),
        "nodeIdentities" -> """[{"datacenter":"dc1","nodeName":"n1"}]""".parseJson,
        "policies" -> """[{"id":"p-1","name":"agent"}]""".parseJson,
        "serviceIdentities" -> """[{"serviceName":"web"}]""".parseJson,
        "templatedPolicies" -> """[{"datacenters":["dc1"],"templateName":"builtin/service","templateVariables":[{"name":"web"}]}]""".parseJson)
    }
    given Context = ctx
    val role = getAclRole(GetAclRoleArgs(name = "ops"))
    assertEquals("""{"name":"ops"}""".parseJson, provider.invokes.last._2)
    assertEquals(("r-1", "ops"), (role.id.value, role.name.value))
    // serviceName reads as Some, so it is optional in its record, while nodeName and the policy
    // name decode as plain Strings.
    assertEquals((List("n1"), List("agent"), List(Some("web"))),
      (role.nodeIdentities.value.map(_.nodeName), role.policies.value.map(_.name), role.serviceIdentities.value.map(_.serviceName)))
    // templateVariables is read without get, so it decodes as a plain list rather than an Option.
    assertEquals(List(List("web")), role.templatedPolicies.value.map(_.templateVariables.map(_.name)))

  @Test def getAclTokenAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAclToken:getAclToken", args) =>
      // The id echoes the sent accessorId, and local is a JSON boolean that reads back as true.
      answer(args, "id" -> JsString(str(args, "accessorId")), "description" -> JsString("ci"), "expirationTime" -> JsString(""),
        "local" -> JsBoolean(true), "nodeIdentities" -> JsArray(), "policies" -> """[{"id":"p-1","name":"ci"}]""".parseJson,
        "roles" -> """[{"id":"r-1","name":"ops"}]""".parseJson, "serviceIdentities" -> JsArray())
    }
    given Context = ctx
    val token = getAclToken(GetAclTokenArgs(accessorId = "00000000-0000-0000-0000-000000000002"))
    assertEquals("""{"accessorId":"00000000-0000-0000-0000-000000000002"}""".parseJson, provider.invokes.last._2)
    assertEquals(("00000000-0000-0000-0000-000000000002", true, List("ci"), List("ops")),
      (token.id.value, token.local.value, token.policies.value.map(_.name), token.roles.value.map(_.name)))

  @Test def getNetworkAreaMembersAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getNetworkAreaMembers:getNetworkAreaMembers", args) =>
      // The id echoes the sent uuid; port arrives as a JSON number and decodes as an Int.
      answer(args, "id" -> JsString(str(args, "uuid")), "datacenter" -> JsString("dc1"),
        "members" -> """[{"address":"10.0.0.1","build":"1.17","datacenter":"dc2","id":"m1","name":"srv","port":8300,"protocol":2,"role":"server","rtt":12,"status":"alive"}]""".parseJson)
    }
    given Context = ctx
    val members = getNetworkAreaMembers(GetNetworkAreaMembersArgs(uuid = "area-1", token = "t0ken"))
    assertEquals("""{"uuid":"area-1","token":"t0ken"}""".parseJson, provider.invokes.last._2)
    // The member's own datacenter is dc2, which differs from the result-level dc1, so the assert
    // proves it reads the nested field.
    assertEquals(List(("srv", 8300, "dc2")), members.members.value.map(m => (m.name, m.port, m.datacenter)))
    // token is among the args that make a result secret, so here the whole result Output is
    // secret.
    assertTrue(members.isSecret, "a secret arg keeps the result secret")

  @Test def getNetworkSegmentsAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getNetworkSegments:getNetworkSegments", args) =>
      // names starts with an empty string, and the assert expects it kept as an element rather
      // than dropped.
      answer(args, "id" -> JsString("segments"), "names" -> """["", "alpha"]""".parseJson)
    }
    given Context = ctx
    val segments = getNetworkSegments(GetNetworkSegmentsArgs(datacenter = "dc1"))
    assertEquals("""{"datacenter":"dc1"}""".parseJson, provider.invokes.last._2)
    // datacenter comes back from the echoed args; token was not sent, so it reads None.
    assertEquals(("dc1", List("", "alpha"), None), (segments.datacenter.value, segments.names.value, segments.token.value))

  @Test def getNodesWithQueryOptionsAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getNodes:getNodes", args) =>
      answer(args, "id" -> JsString("nodes"), "datacenter" -> JsString("dc1"), "nodeIds" -> """["id-a"]""".parseJson,
        "nodeNames" -> """["node-a"]""".parseJson,
        "nodes" -> """[{"address":"10.0.0.5","datacenter":"dc1","id":"id-a","meta":{},"name":"node-a","taggedAddresses":{"lan":"10.0.0.5"}}]""".parseJson)
    }
    given Context = ctx
    // One query option with three fields set: only those three are sent, and the nodeMeta Map goes
    // out as a JSON object.
    val nodes = getNodes(GetNodesArgs(queryOptions = List(GetNodesQueryOptionArgs(allowStale = true, nodeMeta = Map("rack" -> "r1"), waitIndex = 7))))
    assertEquals("""{"queryOptions":[{"allowStale":true,"nodeMeta":{"rack":"r1"},"waitIndex":7}]}""".parseJson, provider.invokes.last._2)
    assertEquals(List("node-a"), nodes.nodeNames.value)
    assertEquals(List(Map("lan" -> "10.0.0.5")), nodes.nodes.value.map(_.taggedAddresses))
    // queryOptions comes back through the echo as Some list, and near, which was never sent,
    // decodes as None.
    val option = nodes.queryOptions.value.get.head
    assertEquals((Some(true), Some(7), Some(Map("rack" -> "r1")), None), (option.allowStale, option.waitIndex, option.nodeMeta, option.near))

  @Test def getPeeringAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getPeering:getPeering", args) =>
      // The result name is copied from the sent peerName, so it equals east only if the arg
      // arrived.
      answer(args, "id" -> JsString("peer-1"), "deletedAt" -> JsString(""), "meta" -> JsObject(), "name" -> JsString(str(args, "peerName")),
        "peerCaPems" -> JsArray(), "peerId" -> JsString("remote-1"), "peerServerAddresses" -> """["10.1.0.1:8300"]""".parseJson,
        "peerServerName" -> JsString("server.dc2"), "state" -> JsString("ACTIVE"))
    }
    given Context = ctx
    val peering = getPeering(GetPeeringArgs(peerName = "east"))
    assertEquals("""{"peerName":"east"}""".parseJson, provider.invokes.last._2)
    assertEquals(("east", "ACTIVE", List("10.1.0.1:8300")), (peering.name.value, peering.state.value, peering.peerServerAddresses.value))

  @Test def getPeeringsAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getPeerings:getPeerings", args) =>
      // The args carry only partition; the reply lists one peer, whose name and state the test
      // reads.
      answer(args, "id" -> JsString("peerings"),
        "peers" -> """[{"deletedAt":"","id":"p1","meta":{},"name":"east","partition":"default","peerCaPems":[],"peerId":"r1","peerServerAddresses":[],"peerServerName":"s","state":"ACTIVE"}]""".parseJson)
    }
    given Context = ctx
    val peerings = getPeerings(GetPeeringsArgs(partition = "default"))
    assertEquals("""{"partition":"default"}""".parseJson, provider.invokes.last._2)
    assertEquals(List(("east", "ACTIVE")), peerings.peers.value.map(p => (p.name, p.state)))

  @Test def getServiceWithQueryOptionsAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getService:getService", args) =>
      // In this reply port, createIndex and enableTagOverride are JSON strings, and port decodes
      // as the String 80, not as an Int.
      answer(args, "id" -> JsString("web"),
        "services" -> """[{"address":"10.0.0.5","createIndex":"1","enableTagOverride":"false","id":"web-1","meta":{},"modifyIndex":"2","name":"web","nodeAddress":"10.0.0.5","nodeId":"id-a","nodeMeta":{},"nodeName":"node-a","port":"80","taggedAddresses":{},"tags":["v1"]}]""".parseJson)
    }
    given Context = ctx
    val service = getService(GetServiceArgs(name = "web", tag = "v1", queryOptions = List(GetServiceQueryOptionArgs(datacenter = "dc1", namespace = "ns"))))
    assertEquals("""{"name":"web","tag":"v1","queryOptions":[{"datacenter":"dc1","namespace":"ns"}]}""".parseJson, provider.invokes.last._2)
    assertEquals(List(("web-1", "node-a", "80", List("v1"))), service.services.value.map(s => (s.id, s.nodeName, s.port, s.tags)))
    // tag and the query option's namespace are read from the echoed args, not from the services
    // list.
    assertEquals((Some("v1"), Some("ns")), (service.tag.value, service.queryOptions.value.get.head.namespace))

  @Test def getServiceHealthAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getServiceHealth:getServiceHealth", args) =>
      // results is a list of items that each hold checks, nodes and services. Here a service's
      // port is a JSON number and reads back as an Int, unlike in the getService reply.
      answer(args, "id" -> JsString("health-web"), "datacenter" -> JsString("dc1"),
        "results" -> """[{"checks":[{"id":"c1","name":"http","node":"node-a","notes":"","output":"OK","serviceId":"web-1","serviceName":"web","serviceTags":[],"status":"passing"}],
          "nodes":[{"address":"10.0.0.5","datacenter":"dc1","id":"id-a","meta":{},"name":"node-a","taggedAddresses":{}}],
          "services":[{"address":"10.0.0.5","id":"web-1","meta":{},"name":"web","port":80,"tags":["v1"]}]}]""".parseJson)
    }
    given Context = ctx
    // passing is a Boolean arg and is sent as JSON true.
    val health = getServiceHealth(GetServiceHealthArgs(name = "web", passing = true))
    assertEquals("""{"name":"web","passing":true}""".parseJson, provider.invokes.last._2)
    val result = health.results.value.head
    assertEquals((List("passing"), List("node-a"), List(80)), (result.checks.map(_.status), result.nodes.map(_.name), result.services.map(_.port)))

  @Test def getServicesAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getServices:getServices", args) =>
      // services and tags are JSON objects that decode as String maps, and an empty-string value
      // is kept, as the consul entry shows.
      answer(args, "id" -> JsString("services"), "datacenter" -> JsString("dc1"), "names" -> """["consul","web"]""".parseJson,
        "services" -> """{"consul":"","web":"v1"}""".parseJson, "tags" -> """{"v1":"web"}""".parseJson)
    }
    given Context = ctx
    val services = getServices(GetServicesArgs(queryOptions = List(GetServicesQueryOptionArgs(requireConsistent = true))))
    assertEquals("""{"queryOptions":[{"requireConsistent":true}]}""".parseJson, provider.invokes.last._2)
    assertEquals((List("consul", "web"), Map("consul" -> "", "web" -> "v1")), (services.names.value, services.services.value))

  @Test def getAclTokenSecretIdAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAclTokenSecretId:getAclTokenSecretId", args) =>
      // encryptedSecretId is the sent pgpKey with a prefix, so the expected value proves the key
      // was sent.
      answer(args, "id" -> JsString(str(args, "accessorId")), "secretId" -> JsString(""),
        "encryptedSecretId" -> JsString("encrypted-with-" + str(args, "pgpKey")))
    }
    given Context = ctx
    val secret = getAclTokenSecretId(GetAclTokenSecretIdArgs(accessorId = "acc-1", pgpKey = "keybase:alice"))
    assertEquals("""{"accessorId":"acc-1","pgpKey":"keybase:alice"}""".parseJson, provider.invokes.last._2)
    // accessorId and pgpKey are read from the echoed args; pgpKey is optional, so it reads as
    // Some.
    assertEquals(("acc-1", "encrypted-with-keybase:alice", Some("keybase:alice")), (secret.accessorId.value, secret.encryptedSecretId.value, secret.pgpKey.value))

  @Test def getAutopilotHealthAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAutopilotHealth:getAutopilotHealth", args) =>
      // failureTolerance is the JSON number 1 read as an Int, and each server item's numbers and
      // booleans decode to Int and Boolean.
      answer(args, "id" -> JsString("autopilot-" + str(args, "datacenter")), "healthy" -> JsBoolean(true), "failureTolerance" -> JsNumber(1),
        "servers" -> """[{"address":"10.0.0.1:8300","healthy":true,"id":"s1","lastContact":"0s","lastIndex":42,"lastTerm":3,"leader":true,
          "name":"server-1","serfStatus":"alive","stableSince":"2026-12-01T00:00:00Z","version":"1.17.0","voter":true}]""".parseJson)
    }
    given Context = ctx
    val health = getAutopilotHealth(GetAutopilotHealthArgs(datacenter = "dc1"))
    assertEquals("""{"datacenter":"dc1"}""".parseJson, provider.invokes.last._2)
    assertEquals(("autopilot-dc1", true, 1), (health.id.value, health.healthy.value, health.failureTolerance.value))
    assertEquals(List(("server-1", true, 42)), health.servers.value.map(s => (s.name, s.leader, s.lastIndex)))

  @Test def getCatalogServiceAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getCatalogService:getCatalogService", args) =>
      // The service list has the same shape as in the getService reply, with ports and indexes
      // given as strings.
      answer(args, "id" -> JsString(str(args, "name")),
        "services" -> """[{"address":"10.0.0.5","createIndex":"1","enableTagOverride":"false","id":"web-1","meta":{},"modifyIndex":"2","name":"web",
          "nodeAddress":"10.0.0.5","nodeId":"id-a","nodeMeta":{},"nodeName":"node-a","port":"80","taggedAddresses":{},"tags":["v1"]}]""".parseJson)
    }
    given Context = ctx
    // waitTime is a duration string and is sent unchanged inside the query option.
    val service = getCatalogService(GetCatalogServiceArgs(name = "web", queryOptions = List(GetCatalogServiceQueryOptionArgs(waitTime = "1m"))))
    assertEquals("""{"name":"web","queryOptions":[{"waitTime":"1m"}]}""".parseJson, provider.invokes.last._2)
    assertEquals(List(("web-1", "node-a")), service.services.value.map(s => (s.id, s.nodeName)))
    assertEquals(Some("1m"), service.queryOptions.value.get.head.waitTime)

  @Test def getCatalogServicesAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getCatalogServices:getCatalogServices", args) =>
      answer(args, "id" -> JsString("catalog"), "datacenter" -> JsString("dc1"), "names" -> """["web"]""".parseJson,
        "services" -> """{"web":"v1"}""".parseJson, "tags" -> """{"v1":"web"}""".parseJson)
    }
    given Context = ctx
    val services = getCatalogServices(GetCatalogServicesArgs(queryOptions = List(GetCatalogServicesQueryOptionArgs(datacenter = "dc1"))))
    assertEquals("""{"queryOptions":[{"datacenter":"dc1"}]}""".parseJson, provider.invokes.last._2)
    // tags maps a tag to a service name, so the expected Map is v1 to web. datacenter is read from
    // the echoed query option.
    assertEquals((List("web"), Map("v1" -> "web"), Some("dc1")), (services.names.value, services.tags.value, services.queryOptions.value.get.head.datacenter))

  @Test def getConfigEntryAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getConfigEntry:getConfigEntry", args) =>
      // The id joins kind and name with a hyphen, so service-defaults and web give
      // service-defaults-web.
      answer(args, "id" -> JsString(str(args, "kind") + "-" + str(args, "name")), "configJson" -> JsString("""{"Protocol":"http"}"""))
    }
    given Context = ctx
    val entry = getConfigEntry(GetConfigEntryArgs(kind = "service-defaults", name = "web"))
    assertEquals("""{"kind":"service-defaults","name":"web"}""".parseJson, provider.invokes.last._2)
    // configJson is JSON text carried as a String and is kept as is; partition was never sent, so
    // it reads None.
    assertEquals(("service-defaults-web", """{"Protocol":"http"}""", None), (entry.id.value, entry.configJson.value, entry.partition.value))
