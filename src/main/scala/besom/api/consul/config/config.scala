/*
 * Reads the settings of the "consul" provider from the stack configuration, with one getter per
 * key. Each getter needs a given Context and returns an Output of an Option, which stays None when
 * the key is unset because every call passes default = None and an empty environment list. The
 * getters share no state and can be called in any order. Only the headers and token getters pass
 * isSecret = true.
 */
package besom.api.consul.config

import besom.types.{Context, Output}
import besom.internal.{Codegen, CodegenProtocol, ConfigValueReader}
import besom.api.consul.config.outputs.*

/**
 * Plain string keys such as this one are decoded by the reader that is resolved for String.
 */
def getAddress(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "address", isSecret = false, environment = List(), default = None)
def getAuthJwt(using Context): Output[scala.Option[AuthJwt]] =
  // The authJwt key is decoded into the structured AuthJwt type rather than into a string.
  Codegen.config[AuthJwt]("consul")(key = "authJwt", isSecret = false, environment = List(), default = None)
def getCaFile(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "caFile", isSecret = false, environment = List(), default = None)
def getCaPath(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "caPath", isSecret = false, environment = List(), default = None)
def getCaPem(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "caPem", isSecret = false, environment = List(), default = None)
def getCertFile(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "certFile", isSecret = false, environment = List(), default = None)
def getCertPem(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "certPem", isSecret = false, environment = List(), default = None)
def getDatacenter(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "datacenter", isSecret = false, environment = List(), default = None)
// headers are read as a JSON list and treated as secret
def getHeaders(using Context): Output[scala.Option[List[Headers]]] =
  // The explicit using clause replaces both implicit arguments. So the list reader, built from the
  // Headers JSON format, must be passed together with summon[Context], which forwards the caller's
  // Context.
  Codegen.config[List[Headers]]("consul")(key = "headers", isSecret = true, environment = List(), default = None)(using
    ConfigValueReader.objectReader(using CodegenProtocol.listFormat(using Headers.given_JsonFormat_Headers)),
    summon[Context]
  )
def getHttpAuth(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "httpAuth", isSecret = false, environment = List(), default = None)
def getInsecureHttps(using Context): Output[scala.Option[Boolean]] =
  // This key is decoded through the Boolean reader rather than as a string.
  Codegen.config[Boolean]("consul")(key = "insecureHttps", isSecret = false, environment = List(), default = None)
def getKeyFile(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "keyFile", isSecret = false, environment = List(), default = None)
def getKeyPem(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "keyPem", isSecret = false, environment = List(), default = None)
def getNamespace(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "namespace", isSecret = false, environment = List(), default = None)
def getScheme(using Context): Output[scala.Option[String]] =
  Codegen.config[String]("consul")(key = "scheme", isSecret = false, environment = List(), default = None)
def getToken(using Context): Output[scala.Option[String]] =
  // Unlike the other string keys, the token is read with isSecret = true.
  Codegen.config[String]("consul")(key = "token", isSecret = true, environment = List(), default = None)
