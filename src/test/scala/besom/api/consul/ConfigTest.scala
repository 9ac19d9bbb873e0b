/*
 * Tests how provider settings are read back through the config accessors from the key-value pairs
 * a Context is built with, each key carrying the consul: prefix. One test checks that plain,
 * boolean, list and JSON-object settings come back parsed. Another checks that token and headers
 * come back secret while address does not, and that encoding either JWT auth args type gives a
 * secret value. The last two check that an unset key reads as None and that a malformed value
 * throws a ConfigError whose message starts with the full key.
 */
package besom.api.consul

import besom.internal.{ConfigError, Context, Encoder, Engine}
import besom.api.consul.config.inputs.AuthJwtArgs
import besom.api.consul.inputs.ProviderAuthJwtArgs
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

/** The provider settings, read from the settings given to the Context. */
class ConfigTest:
  /**
   * Each test builds its own Context from only these pairs; if a key repeats, toMap keeps the
   * later pair.
   */
  private def settings(values: (String, String)*): Context = Context(Engine(), values.toMap)

  @Test def readsEachSettingUnderItsKey(): Unit =
    given Context = settings(
      "consul:address" -> "127.0.0.1:8500", "consul:datacenter" -> "dc1", "consul:scheme" -> "https",
      "consul:insecureHttps" -> "true", "consul:token" -> "s3cr3t",
      "consul:headers" -> """[{"name":"X-Env","value":"prod"},{"name":"X-Team","value":"a"}]""",
      "consul:authJwt" -> """{"authMethod":"minikube","bearerToken":"jwt","meta":{"pod":"p1"}}"""
    )
    assertEquals((Some("127.0.0.1:8500"), Some("dc1"), Some("https"), Some(true)),
      (config.getAddress.value, config.getDatacenter.value, config.getScheme.value, config.getInsecureHttps.value))
    assertEquals(Some(List(("X-Env", "prod"), ("X-Team", "a"))), config.getHeaders.value.map(_.map(h => (h.name, h.value))))
    val jwt = config.getAuthJwt.value.get
    assertEquals(("minikube", Some("jwt"), Some(Map("pod" -> "p1")), None), (jwt.authMethod, jwt.bearerToken, jwt.meta, jwt.useTerraformCloudWorkloadIdentity))

  @Test def tokenHeadersAndBearerTokenComeBackSecret(): Unit =
    given Context = settings("consul:token" -> "s3cr3t", "consul:headers" -> "[]", "consul:address" -> "127.0.0.1:8500")
    assertTrue(config.getToken.isSecret)
    assertTrue(config.getHeaders.isSecret)
    assertFalse(config.getAddress.isSecret)
    assertEquals(Some("s3cr3t"), config.getToken.value)
    assertTrue(summon[Encoder[AuthJwtArgs]].encode(AuthJwtArgs(authMethod = "minikube", bearerToken = "jwt")).isSecret)
    assertTrue(summon[Encoder[ProviderAuthJwtArgs]].encode(ProviderAuthJwtArgs(authMethod = "minikube", bearerToken = "jwt")).isSecret)

  @Test def unsetSettingIsNone(): Unit =
    given Context = settings("consul:address" -> "127.0.0.1:8500")
    assertEquals((None, None, None, None), (config.getToken.value, config.getHeaders.value, config.getAuthJwt.value, config.getInsecureHttps.value))

  @Test def malformedSettingFailsNamingItsKey(): Unit =
    // The authJwt JSON lacks authMethod, which the decoded record holds as a plain String, so it
    // fails like the non-boolean insecureHttps and the non-JSON headers.
    given Context = settings("consul:insecureHttps" -> "yes", "consul:authJwt" -> """{"bearerToken":"jwt"}""", "consul:headers" -> "not json")
    // Each read is wrapped in a function so that the error is raised inside assertThrows and not
    // while the list is being built.
    for (key, read) <- List("insecureHttps" -> (() => config.getInsecureHttps), "authJwt" -> (() => config.getAuthJwt), "headers" -> (() => config.getHeaders)) do
      val error = assertThrows(classOf[ConfigError], () => read().getValue)
      assertTrue(error.getMessage.startsWith(s"consul:$key"), error.getMessage)
