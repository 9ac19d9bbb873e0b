package besom.api.consul

import besom.api.consul.ConsulProvider.{answer, str}
import besom.api.consul.inputs.*
import besom.internal.Context
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import spray.json.*

/** Jobs 30 to 34: the functions that were missing, through the engine stand-in. */
class NewFunctionsTest:
  private def consul(functions: PartialFunction[(String, JsObject), JsObject]) =
    val provider = ConsulProvider(functions = functions)
    (provider, provider.context())

  @Test def getAclTokenSecretIdAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAclTokenSecretId:getAclTokenSecretId", args) =>
      answer(args, "id" -> JsString(str(args, "accessorId")), "secretId" -> JsString(""),
        "encryptedSecretId" -> JsString("encrypted-with-" + str(args, "pgpKey")))
    }
    given Context = ctx
    val secret = getAclTokenSecretId(GetAclTokenSecretIdArgs(accessorId = "acc-1", pgpKey = "keybase:alice"))
    assertEquals("""{"accessorId":"acc-1","pgpKey":"keybase:alice"}""".parseJson, provider.invokes.last._2)
    assertEquals(("acc-1", "encrypted-with-keybase:alice", Some("keybase:alice")), (secret.accessorId.value, secret.encryptedSecretId.value, secret.pgpKey.value))

  @Test def getAutopilotHealthAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getAutopilotHealth:getAutopilotHealth", args) =>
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
      answer(args, "id" -> JsString(str(args, "name")),
        "services" -> """[{"address":"10.0.0.5","createIndex":"1","enableTagOverride":"false","id":"web-1","meta":{},"modifyIndex":"2","name":"web",
          "nodeAddress":"10.0.0.5","nodeId":"id-a","nodeMeta":{},"nodeName":"node-a","port":"80","taggedAddresses":{},"tags":["v1"]}]""".parseJson)
    }
    given Context = ctx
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
    assertEquals((List("web"), Map("v1" -> "web"), Some("dc1")), (services.names.value, services.tags.value, services.queryOptions.value.get.head.datacenter))

  @Test def getConfigEntryAnswers(): Unit =
    val (provider, ctx) = consul { case ("consul:index/getConfigEntry:getConfigEntry", args) =>
      answer(args, "id" -> JsString(str(args, "kind") + "-" + str(args, "name")), "configJson" -> JsString("""{"Protocol":"http"}"""))
    }
    given Context = ctx
    val entry = getConfigEntry(GetConfigEntryArgs(kind = "service-defaults", name = "web"))
    assertEquals("""{"kind":"service-defaults","name":"web"}""".parseJson, provider.invokes.last._2)
    assertEquals(("service-defaults-web", """{"Protocol":"http"}""", None), (entry.id.value, entry.configJson.value, entry.partition.value))
