// Stand-in for the runtime library's provider settings (the library itself can't be had here):
// written from the calls that the Consul files make. JSON formats are spray-json's.
package besom.internal

import scala.compiletime.{erasedValue, summonInline}
import scala.deriving.Mirror
import scala.util.Try
import spray.json.*

class ConfigError(message: String) extends Exception(message)

/** Reads a setting's raw text as an A. */
trait ConfigValueReader[A]:
  def read(raw: String): Either[String, A]

trait JsonConfigValueReader:
  /** The text as JSON in the given format. */
  given objectReader[A](using format: JsonFormat[A]): ConfigValueReader[A] = raw =>
    Try(format.read(JsonParser(raw))).toEither.left.map(_.getMessage)

object ConfigValueReader extends JsonConfigValueReader:
  given ConfigValueReader[String] = Right(_)
  given ConfigValueReader[Boolean] = raw => raw.toBooleanOption.toRight(s"'$raw' is not a Boolean")

object Codegen:
  /** The setting `<pkg>:<key>`, else the first of the environment variables that is set, else the
    * default; a value that does not read fails naming the key.
    */
  def config[A](pkg: String)(key: String, isSecret: Boolean, environment: List[String], default: Option[A])(using
    reader: ConfigValueReader[A],
    ctx: Context
  ): Output[Option[A]] =
    val name = s"$pkg:$key"
    val value = ctx.config.get(name).orElse(environment.flatMap(sys.env.get).headOption) match
      case None      => Output(default)
      case Some(raw) => reader.read(raw).fold(e => Output.fail(ConfigError(s"$name: $e")), a => Output(Some(a)))
    value.withSecret(isSecret)

/** Transformations the settings may apply; the Consul settings need none. */
object CommonTransformations

object CodegenProtocol extends DefaultJsonProtocol:
  /** A JSON object format from the case class fields; absent Options are left out. */
  inline def jsonFormatN[A](using m: Mirror.ProductOf[A]): RootJsonFormat[A] =
    productFormat(m, Derivation.labels[m.MirroredElemLabels].zip(fieldFormats[m.MirroredElemTypes]))

  private def productFormat[A](mirror: Mirror.ProductOf[A], fields: List[(String, JsonFormat[?])]): RootJsonFormat[A] =
    new RootJsonFormat[A]:
      def write(value: A): JsValue =
        val values = value.asInstanceOf[Product].productIterator.toList
        JsObject(fields.zip(values).collect {
          case ((name, format), v) if v != None => name -> format.asInstanceOf[JsonFormat[Any]].write(v)
        }.toMap)
      def read(json: JsValue): A = json match
        case JsObject(values) =>
          val read = fields.map((name, format) => format.read(values.getOrElse(name, JsNull)).asInstanceOf[Object])
          mirror.fromProduct(Tuple.fromArray(read.toArray))
        case other => deserializationError(s"expected an object, got $other")

  inline def fieldFormats[T <: Tuple]: List[JsonFormat[?]] = inline erasedValue[T] match
    case _: EmptyTuple => Nil
    case _: (t *: ts)  => fieldFormat[t] :: fieldFormats[ts]

  inline def fieldFormat[T]: JsonFormat[?] = inline erasedValue[T] match
    case _: String            => StringJsonFormat
    case _: Boolean           => BooleanJsonFormat
    case _: Int               => IntJsonFormat
    case _: Option[t]         => optionFormat(using fieldFormat[t].asInstanceOf[JsonFormat[t]])
    case _: List[t]           => listFormat(using fieldFormat[t].asInstanceOf[JsonFormat[t]])
    case _: Map[String, t]    => mapFormat(using StringJsonFormat, fieldFormat[t].asInstanceOf[JsonFormat[t]])
    case _                    => summonInline[JsonFormat[T]]
