// Stand-in for the runtime library's Context and resource types (the library itself can't be had
// here): written from the calls that the Consul files make.
package besom.internal

import besom.{CustomResourceOptions, InvokeOptions}
import besom.types.ResourceType
import besom.util.NonEmptyString
import spray.json.*

trait CustomResource

trait ResourceCompanion[R <: CustomResource]:
  private[besom] def typeToken: ResourceType

/** What a deployment program runs in: the engine it registers with, and its settings
  * (`<package>:<key>` to the raw value).
  */
final class Context(private[besom] val engine: Engine, private[besom] val config: Map[String, String] = Map.empty):

  def readOrRegisterResource[R, A](typeToken: ResourceType, name: NonEmptyString, args: A, opts: CustomResourceOptions)(
    using decoder: ResourceDecoder[R], encoder: ArgsEncoder[A]
  ): Output[R] =
    Context.gather(encoder.encode(args)).map { (inputs, secrets) =>
      val registered = engine.register(typeToken, name, inputs)
      decoder.decode(registered.urn, registered.id, registered.state, secrets)
    }

  def invoke[A, R](token: String, args: A, opts: InvokeOptions)(using encoder: ArgsEncoder[A], decoder: Decoder[R]): Output[R] =
    Context.gather(encoder.encode(args)).flatMap { (inputs, secrets) =>
      decoder.decode(engine.invoke(token, inputs)).fold(
        e => Output.fail(DecodingError(s"$token: $e")),
        Output(_).withSecret(secrets.nonEmpty)
      )
    }

object Context:
  /** The properties as one JSON object (absent ones left out) and the names of the secret ones
    * among those sent; a secret property is gathered without marking the whole secret.
    */
  private def gather(properties: Map[String, Output[JsValue]]): Output[(JsObject, Set[String])] =
    ArgsEncoder.present(properties.toList).map((fields, secrets) => (JsObject(fields), secrets))
