// Stand-in for the deployment engine (it can't be had here): in-process, it registers resources
// and hands creates and function calls to the provider it is given.
package besom.internal

import spray.json.*

/** The provider that answers the engine: the Consul provider in a deployment. */
trait Provider:
  /** Creates the resource: its id and its state. */
  def create(typeToken: String, name: String, inputs: JsObject): (String, JsObject)

  /** Calls the function: its result. */
  def invoke(token: String, args: JsObject): JsObject

final case class RegisteredResource(urn: String, id: String, state: JsObject)

final class Engine(provider: Option[Provider] = None):
  def register(typeToken: String, name: String, inputs: JsObject): RegisteredResource =
    val (id, state) = provider.fold((name, inputs))(_.create(typeToken, name, inputs))
    RegisteredResource(s"urn:engine::$typeToken::$name", id, state)

  def invoke(token: String, args: JsObject): JsObject =
    provider.getOrElse(throw UnsupportedOperationException(s"no provider answers $token")).invoke(token, args)
