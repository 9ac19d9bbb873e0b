package besom.api.consul

import besom.internal.{Context, Engine, Output, Provider}
import spray.json.*
import scala.collection.mutable

/** Plays the Consul provider in the tests: a create answers an id and the state it received, plus
  * what `computed` adds as Consul would; a function call answers what `functions` computes from its
  * args. Each call is kept, so a test can read what reached the provider.
  */
final class ConsulProvider(
  computed: (String, JsObject) => Map[String, JsValue] = (_, _) => Map.empty,
  functions: PartialFunction[(String, JsObject), JsObject] = PartialFunction.empty
) extends Provider:
  val creates = mutable.ListBuffer.empty[(String, String, JsObject)]
  val invokes = mutable.ListBuffer.empty[(String, JsObject)]

  def create(typeToken: String, name: String, inputs: JsObject): (String, JsObject) =
    creates += ((typeToken, name, inputs))
    (s"$name-id", JsObject(inputs.fields ++ computed(typeToken, inputs)))

  def invoke(token: String, args: JsObject): JsObject =
    invokes += ((token, args))
    functions((token, args))

  /** A Context over the engine stand-in with this provider and these settings. */
  def context(settings: Map[String, String] = Map.empty): Context = Context(Engine(Some(this)), settings)

object ConsulProvider:
  /** A function's answer: its args plus the given fields, as Consul echoes the query beside the result. */
  def answer(args: JsObject, fields: (String, JsValue)*): JsObject = JsObject(args.fields ++ fields)

  /** The String arg under `key`. */
  def str(args: JsObject, key: String): String = args.fields(key) match
    case JsString(value) => value
    case other           => other.toString

extension [A](output: Output[A])
  /** The known value; an unknown one fails the test. */
  def value: A = output.getValue.getOrElse(throw AssertionError("the Output is unknown"))
