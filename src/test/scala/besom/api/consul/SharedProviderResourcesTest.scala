/*
 * Declares many Consul resources against one ConsulProvider and one Context held as fields. For
 * each, it checks the create the provider last recorded and the outputs decoded from its reply.
 * The computed hook adds datacenter dc1 only when the inputs lack that key, so a resource that
 * never sends a datacenter still reads Some(dc1). Each test declares one resource and compares
 * only provider.creates.last, so creates left over from other tests cannot affect the check. Under
 * JUnit's default per-method lifecycle, each test also gets its own instance of these fields.
 */
package besom.api.consul

import besom.api.consul.inputs.*
import besom.internal.Context
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test
import spray.json.*

/** Declaring resources through the engine stand-in, all tests sharing one provider that fills in a datacenter when none is sent. */
class SharedProviderResourcesTest:
  /**
   * Only the key's presence is tested, so a sent datacenter is echoed unchanged and never replaced
   * by dc1.
   */
  private val provider = ConsulProvider(computed = (_, inputs) => if inputs.fields.contains("datacenter") then Map.empty else Map("datacenter" -> JsString("dc1")))
  /**
   * Each resource constructor in the tests picks up this Context as the given in scope.
   */
  private given Context = provider.context()

  /**
   * Compares the type token, resource name and input JSON in one assert. The expected text is
   * parsed first, so its whitespace and key order do not matter.
   */
  private def sent(typeToken: String, name: String, json: String): Unit =
    assertEquals((typeToken, name, json.parseJson), provider.creates.last)

  @Test def aclBindingRule(): Unit =
    // bindVars is a single nested args record and is sent as a JSON object, not as a list.
    val rule = AclBindingRule("rule", AclBindingRuleArgs(authMethod = "minikube", bindName = "builtin/service", bindType = "templated-policy",
      bindVars = AclBindingRuleBindVarsArgs(name = "web"), selector = "serviceaccount.namespace==default"))
    sent("consul:index/aclBindingRule:AclBindingRule", "rule",
      """{"authMethod":"minikube","bindName":"builtin/service","bindType":"templated-policy","bindVars":{"name":"web"},"selector":"serviceaccount.namespace==default"}""")
    // bindVars comes back optional, so its nested name is reached with flatMap.
    assertEquals(("minikube", Some("web"), Some("serviceaccount.namespace==default")),
      (rule.authMethod.value, rule.bindVars.value.flatMap(_.name), rule.selector.value))

  @Test def adminPartition(): Unit =
    val partition = AdminPartition("part", AdminPartitionArgs(name = "na-west", description = "West"))
    sent("consul:index/adminPartition:AdminPartition", "part", """{"name":"na-west","description":"West"}""")
    // The id is taken from the provider's reply: the name part plus -id.
    assertEquals((Some("na-west"), Some("West"), "part-id"), (partition.name.value, partition.description.value, partition.id.value))

  @Test def autopilotConfig(): Unit =
    // cleanupDeadServers set to false is still sent; only unset values are left out.
    val config = AutopilotConfig("autopilot", AutopilotConfigArgs(cleanupDeadServers = false, maxTrailingLogs = 500, lastContactThreshold = "1s"))
    sent("consul:index/autopilotConfig:AutopilotConfig", "autopilot", """{"cleanupDeadServers":false,"maxTrailingLogs":500,"lastContactThreshold":"1s"}""")
    // datacenter was not sent, so computed fills in dc1.
    assertEquals((Some(false), Some(500), Some("dc1")), (config.cleanupDeadServers.value, config.maxTrailingLogs.value, config.datacenter.value))

  @Test def configEntry(): Unit =
    val entry = ConfigEntry("proxy", ConfigEntryArgs(kind = "proxy-defaults", name = "global", configJson = """{"Config":{"protocol":"http"}}"""))
    // configJson is a String holding JSON, so it is sent as an escaped JSON string and not as a
    // nested object.
    sent("consul:index/configEntry:ConfigEntry", "proxy", """{"kind":"proxy-defaults","name":"global","configJson":"{\"Config\":{\"protocol\":\"http\"}}"}""")
    assertEquals(("proxy-defaults", Some("""{"Config":{"protocol":"http"}}""")), (entry.kind.value, entry.configJson.value))

  @Test def configEntryServiceDefaultsNested(): Unit =
    // Nests list args several levels deep; each nested record is sent as an array of objects that
    // carry only their set fields.
    val defaults = ConfigEntryServiceDefaults("web", ConfigEntryServiceDefaultsArgs(
      name = "web", protocol = "http",
      exposes = List(ConfigEntryServiceDefaultsExposeArgs(checks = true, paths = List(ConfigEntryServiceDefaultsExposePathArgs(path = "/health", localPathPort = 8080, listenerPort = 21500)))),
      upstreamConfigs = List(ConfigEntryServiceDefaultsUpstreamConfigArgs(
        defaults = List(ConfigEntryServiceDefaultsUpstreamConfigDefaultArgs(connectTimeoutMs = 5000,
          passiveHealthChecks = List(ConfigEntryServiceDefaultsUpstreamConfigDefaultPassiveHealthCheckArgs(maxFailures = 3)))),
        overrides = List(ConfigEntryServiceDefaultsUpstreamConfigOverrideArgs(name = "db", meshGateways = List(ConfigEntryServiceDefaultsUpstreamConfigOverrideMeshGatewayArgs(mode = "local")))))),
      destinations = List(ConfigEntryServiceDefaultsDestinationArgs(addresses = List("db.example.com"), port = 443)),
      transparentProxies = List(ConfigEntryServiceDefaultsTransparentProxyArgs(dialedDirectly = true, outboundListenerPort = 15001))
    ))
    sent("consul:index/configEntryServiceDefaults:ConfigEntryServiceDefaults", "web",
      """{"name":"web","protocol":"http",
        "exposes":[{"checks":true,"paths":[{"path":"/health","localPathPort":8080,"listenerPort":21500}]}],
        "upstreamConfigs":[{"defaults":[{"connectTimeoutMs":5000,"passiveHealthChecks":[{"maxFailures":3}]}],
                            "overrides":[{"name":"db","meshGateways":[{"mode":"local"}]}]}],
        "destinations":[{"addresses":["db.example.com"],"port":443}],
        "transparentProxies":[{"dialedDirectly":true,"outboundListenerPort":15001}]}""")
    // exposes is read without get, so it is a plain list, but paths inside it is optional, hence
    // the Some around the inner list.
    assertEquals(List(Some(List((Some("/health"), Some(8080))))), defaults.exposes.value.map(_.paths.map(_.map(p => (p.path, p.localPathPort)))))
    val upstream = defaults.upstreamConfigs.value.get.head
    // Each nested list here decodes as an Option, so every level is unwrapped with get before
    // head.
    assertEquals(Some(3), upstream.defaults.get.head.passiveHealthChecks.get.head.maxFailures)
    assertEquals(Some("local"), upstream.overrides.get.head.meshGateways.get.head.mode)
    // A destination's port decodes as a plain Int and its addresses as a plain list.
    assertEquals((List("db.example.com"), 443), defaults.destinations.value.get.map(d => (d.addresses, d.port)).head)

  @Test def configEntryServiceIntentionsNested(): Unit =
    // `type` is written in backticks because type is a Scala keyword. The second source sets
    // action directly instead of permissions.
    val intentions = ConfigEntryServiceIntentions("web", ConfigEntryServiceIntentionsArgs(
      name = "web",
      sources = List(
        ConfigEntryServiceIntentionsSourceArgs(name = "frontend", `type` = "consul", permissions = List(ConfigEntryServiceIntentionsSourcePermissionArgs(
          action = "allow",
          https = List(ConfigEntryServiceIntentionsSourcePermissionHttpArgs(pathPrefix = "/api", methods = List("GET"),
            headers = List(ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs(name = "x-env", exact = "prod"))))))),
        ConfigEntryServiceIntentionsSourceArgs(name = "*", action = "deny")),
      jwts = List(ConfigEntryServiceIntentionsJwtArgs(providers = List(ConfigEntryServiceIntentionsJwtProviderArgs(name = "okta",
        verifyClaims = List(ConfigEntryServiceIntentionsJwtProviderVerifyClaimArgs(paths = List("perms", "role"), value = "admin"))))))
    ))
    sent("consul:index/configEntryServiceIntentions:ConfigEntryServiceIntentions", "web",
      """{"name":"web",
        "sources":[{"name":"frontend","type":"consul","permissions":[{"action":"allow","https":[{"pathPrefix":"/api","methods":["GET"],"headers":[{"name":"x-env","exact":"prod"}]}]}]},
                   {"name":"*","action":"deny"}],
        "jwts":[{"providers":[{"name":"okta","verifyClaims":[{"paths":["perms","role"],"value":"admin"}]}]}]}""")
    val sources = intentions.sources.value.get
    // Sources keep the order they were sent in. The second one decodes with type as None and
    // action as Some("deny").
    assertEquals(List((Some("frontend"), Some("consul"), None), (Some("*"), None, Some("deny"))), sources.map(s => (s.name, s.`type`, s.action)))
    // https is read with head directly, so it decodes as a plain list, while permissions needs
    // get.
    val http = sources.head.permissions.get.head.https.head
    assertEquals((Some("/api"), Some("prod")), (http.pathPrefix, http.headers.get.head.exact))
    assertEquals(Some(List("perms", "role")), intentions.jwts.value.get.head.providers.get.head.verifyClaims.get.head.paths)

  @Test def configEntryServiceResolverNested(): Unit =
    val resolver = ConfigEntryServiceResolver("web", ConfigEntryServiceResolverArgs(
      name = "web", defaultSubset = "v1", connectTimeout = "15s",
      subsets = List(ConfigEntryServiceResolverSubsetArgs(name = "v1", filter = "Service.Meta.version == v1", onlyPassing = true)),
      failovers = List(ConfigEntryServiceResolverFailoverArgs(subsetName = "*", targets = List(ConfigEntryServiceResolverFailoverTargetArgs(datacenter = "dc2")))),
      redirects = List(ConfigEntryServiceResolverRedirectArgs(service = "web-new")),
      loadBalancers = List(ConfigEntryServiceResolverLoadBalancerArgs(policy = "ring_hash",
        hashPolicies = List(ConfigEntryServiceResolverLoadBalancerHashPolicyArgs(field = "cookie",
          cookieConfigs = List(ConfigEntryServiceResolverLoadBalancerHashPolicyCookieConfigArgs(path = "/", ttl = "10s"))))))
    ))
    // The filter expression and the wildcard subsetName are sent verbatim as strings.
    sent("consul:index/configEntryServiceResolver:ConfigEntryServiceResolver", "web",
      """{"name":"web","defaultSubset":"v1","connectTimeout":"15s",
        "subsets":[{"name":"v1","filter":"Service.Meta.version == v1","onlyPassing":true}],
        "failovers":[{"subsetName":"*","targets":[{"datacenter":"dc2"}]}],
        "redirects":[{"service":"web-new"}],
        "loadBalancers":[{"policy":"ring_hash","hashPolicies":[{"field":"cookie","cookieConfigs":[{"path":"/","ttl":"10s"}]}]}]}""")
    // A subset's name and onlyPassing decode as plain values, not Options.
    assertEquals(List(("v1", true)), resolver.subsets.value.get.map(s => (s.name, s.onlyPassing)))
    assertEquals(Some("dc2"), resolver.failovers.value.get.head.targets.get.head.datacenter)
    assertEquals(Some("web-new"), resolver.redirects.value.get.head.service)
    // The cookie ttl sits four levels deep, and each optional list on the way is unwrapped with
    // get.
    assertEquals(Some("10s"), resolver.loadBalancers.value.get.head.hashPolicies.get.head.cookieConfigs.get.head.ttl)

  @Test def intention(): Unit =
    // meta is a String Map and is sent as a JSON object.
    val intention = Intention("intention", IntentionArgs(action = "allow", sourceName = "api", destinationName = "db", meta = Map("owner" -> "team")))
    sent("consul:index/intention:Intention", "intention", """{"action":"allow","sourceName":"api","destinationName":"db","meta":{"owner":"team"}}""")
    assertEquals(("api", "db", Some(Map("owner" -> "team"))), (intention.sourceName.value, intention.destinationName.value, intention.meta.value))

  @Test def keyPrefixWithSubkeyCollection(): Unit =
    // subkeys is a Map sent as a JSON object. subkeyCollection is a list of records whose flags
    // field is optional, so it reads Some(2).
    val prefix = KeyPrefix("config", KeyPrefixArgs(pathPrefix = "app/config/", subkeys = Map("env" -> "prod"),
      subkeyCollection = List(KeyPrefixSubkeyCollectionArgs(path = "db/url", value = "postgres://db", flags = 2))))
    sent("consul:index/keyPrefix:KeyPrefix", "config",
      """{"pathPrefix":"app/config/","subkeys":{"env":"prod"},"subkeyCollection":[{"path":"db/url","value":"postgres://db","flags":2}]}""")
    assertEquals(List(("db/url", "postgres://db", Some(2))), prefix.subkeyCollection.value.get.map(s => (s.path, s.value, s.flags)))
    assertEquals(Some(Map("env" -> "prod")), prefix.subkeys.value)

  @Test def namespace(): Unit =
    // policyDefaults is a one-element list and is sent as a JSON array.
    val namespace = Namespace("ns", NamespaceArgs(name = "team-a", policyDefaults = List("read"), meta = Map("owner" -> "a")))
    sent("consul:index/namespace:Namespace", "ns", """{"name":"team-a","policyDefaults":["read"],"meta":{"owner":"a"}}""")
    assertEquals((Some("team-a"), Some(List("read"))), (namespace.name.value, namespace.policyDefaults.value))

  @Test def namespaceRoleAttachment(): Unit =
    // role is a known plain String here, so the create is sent and recorded.
    val attachment = NamespaceRoleAttachment("attach", NamespaceRoleAttachmentArgs(namespace = "team-a", role = "reader"))
    sent("consul:index/namespaceRoleAttachment:NamespaceRoleAttachment", "attach", """{"namespace":"team-a","role":"reader"}""")
    assertEquals(("team-a", "reader"), (attachment.namespace.value, attachment.role.value))

  @Test def serviceWithChecks(): Unit =
    // Each check nests a headers list, and each header carries its own values list.
    val service = Service("web", ServiceArgs(name = "web", node = "node-a", port = 80, tags = List("v1"),
      checks = List(ServiceCheckArgs(checkId = "web:http", name = "HTTP", interval = "10s", timeout = "1s", http = "http://localhost/health",
        headers = List(ServiceCheckHeaderArgs(name = "Accept", values = List("text/plain")))))))
    sent("consul:index/service:Service", "web",
      """{"name":"web","node":"node-a","port":80,"tags":["v1"],
        "checks":[{"checkId":"web:http","name":"HTTP","interval":"10s","timeout":"1s","http":"http://localhost/health","headers":[{"name":"Accept","values":["text/plain"]}]}]}""")
    val check = service.checks.value.get.head
    // checkId and interval decode as plain Strings, while http is optional.
    assertEquals(("web:http", "10s", Some("http://localhost/health")), (check.checkId, check.interval, check.http))
    assertEquals(Some(List("text/plain")), check.headers.map(_.head.values))
    // port was sent and reads Some(80); datacenter was not sent, so computed supplies dc1.
    assertEquals((Some(80), Some("dc1")), (service.port.value, service.datacenter.value))
