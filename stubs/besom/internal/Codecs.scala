// Stand-in for the runtime library's encoders and decoders (the library itself can't be had here):
// written from the calls that the Consul files make. JSON values are spray-json's.
package besom.internal

import scala.compiletime.{constValueTuple, erasedValue, summonInline}
import scala.deriving.Mirror
import spray.json.*

object NameUnmangler:
  /** A property whose name clashes with Scala is declared with a trailing underscore. */
  def unmanglePropertyName(name: String): String = name.stripSuffix("_")

/** Writes a value as JSON; JsNull stands for an absent value. */
trait Encoder[A]:
  def encode(value: A): Output[JsValue]

object Encoder:
  given Encoder[String] = value => Output(JsString(value))
  given Encoder[Int] = value => Output(JsNumber(value))
  given Encoder[Double] = value => Output(JsNumber(value))
  given Encoder[Boolean] = value => Output(JsBoolean(value))
  given [A](using inner: Encoder[A]): Encoder[Option[A]] = _.fold(Output(JsNull))(inner.encode)
  given [A](using inner: Encoder[A]): Encoder[Output[A]] = _.flatMap(inner.encode)
  given [A](using inner: Encoder[A]): Encoder[List[A]] = values =>
    Output.sequence(values.map(inner.encode)).map(JsArray(_*))
  given [A](using inner: Encoder[A]): Encoder[Map[String, A]] = values =>
    Output.sequence(values.toList.map((k, v) => inner.encode(v).map(k -> _))).map(fields => JsObject(fields.toMap))

  /** A JSON object of the case class fields under the paired names, absent values left out. */
  def encoderProduct[A](nameEncoderPairs: => List[(String, Encoder[?])]): Encoder[A] = value =>
    ArgsEncoder.present(ArgsEncoder.encodeFields(value, nameEncoderPairs))
      .flatMap((fields, secrets) => Output(JsObject(fields)).withSecret(secrets.nonEmpty))

  inline def derived[A](using m: Mirror.ProductOf[A]): Encoder[A] =
    encoderProduct(Derivation.labels[m.MirroredElemLabels].map(NameUnmangler.unmanglePropertyName)
      .zip(Derivation.encoders[m.MirroredElemTypes]))

/** Writes a resource's or function's args as one JSON value a property. */
trait ArgsEncoder[A]:
  def encode(args: A): Map[String, Output[JsValue]]

object ArgsEncoder:
  private[internal] def encodeFields(value: Any, pairs: List[(String, Encoder[?])]): List[(String, Output[JsValue])] =
    pairs.zip(value.asInstanceOf[Product].productIterator).map { case ((name, encoder), field) =>
      name -> encoder.asInstanceOf[Encoder[Any]].encode(field)
    }

  /** The present fields (JsNull stands for absent) and the names of the secret ones; an absent field is no secret. */
  private[internal] def present(fields: List[(String, Output[JsValue])]): Output[(Map[String, JsValue], Set[String])] =
    Output.sequence(fields.map((name, value) => value.withoutSecret.map(json => (name, json, value.isSecret))))
      .map(_.filter(_._2 != JsNull))
      .map(kept => (kept.map((name, json, _) => name -> json).toMap, kept.collect { case (name, _, true) => name }.toSet))

  def argsEncoderProduct[A](nameEncoderPairs: => List[(String, Encoder[?])]): ArgsEncoder[A] = args =>
    encodeFields(args, nameEncoderPairs).toMap

  inline def derived[A](using m: Mirror.ProductOf[A]): ArgsEncoder[A] =
    argsEncoderProduct(Derivation.labels[m.MirroredElemLabels].map(NameUnmangler.unmanglePropertyName)
      .zip(Derivation.encoders[m.MirroredElemTypes]))

/** Reads a value from JSON; a required value that is missing or of another type fails. */
trait Decoder[A]:
  def decode(json: JsValue): Either[String, A]

class DecodingError(message: String) extends Exception(message)

object Decoder:
  private def primitive[A](kind: String)(read: PartialFunction[JsValue, A]): Decoder[A] = json =>
    read.lift(json).toRight(if json == JsNull then "required value is missing" else s"expected $kind, got $json")

  implicit val stringDecoder: Decoder[String] = primitive("a string") { case JsString(s) => s }
  implicit val intDecoder: Decoder[Int] = primitive("an integer") { case JsNumber(n) if n.isValidInt => n.toInt }
  implicit val doubleDecoder: Decoder[Double] = primitive("a number") { case JsNumber(n) => n.toDouble }
  implicit val booleanDecoder: Decoder[Boolean] = primitive("a boolean") { case JsBoolean(b) => b }

  implicit def optDecoder[A](implicit inner: Decoder[A]): Decoder[Option[A]] =
    case JsNull => Right(None)
    case json   => inner.decode(json).map(Some(_))

  implicit def listDecoder[A](implicit inner: Decoder[A]): Decoder[List[A]] =
    case JsArray(items) =>
      items.zipWithIndex.foldRight[Either[String, List[A]]](Right(Nil)) { case ((item, i), rest) =>
        for head <- inner.decode(item).left.map(e => s"[$i]: $e"); tail <- rest yield head :: tail
      }
    case json => primitive("a list")(PartialFunction.empty).decode(json)

  implicit def mapDecoder[A](implicit inner: Decoder[A]): Decoder[Map[String, A]] =
    case JsObject(fields) =>
      fields.toList.foldRight[Either[String, Map[String, A]]](Right(Map.empty)) { case ((k, v), rest) =>
        for value <- inner.decode(v).left.map(e => s"$k: $e"); tail <- rest yield tail + (k -> value)
      }
    case json => primitive("an object")(PartialFunction.empty).decode(json)

  /** Reads each named field of a JSON object with its decoder, and builds the case class. */
  def decoderProduct[A](mirror: Mirror.ProductOf[A], nameDecoderPairs: => List[(String, Decoder[?])]): Decoder[A] =
    case JsObject(fields) =>
      nameDecoderPairs
        .foldRight[Either[String, List[Any]]](Right(Nil)) { case ((name, decoder), rest) =>
          for
            value <- decoder.decode(fields.getOrElse(name, JsNull)).left.map(e => s"$name: $e")
            tail  <- rest
          yield value :: tail
        }
        .map(values => mirror.fromProduct(Tuple.fromArray(values.toArray.map(_.asInstanceOf[Object]))))
    case json => primitive("an object")(PartialFunction.empty).decode(json)

  inline def derived[A](using m: Mirror.ProductOf[A]): Decoder[A] =
    decoderProduct(m, Derivation.labels[m.MirroredElemLabels].map(NameUnmangler.unmanglePropertyName)
      .zip(Derivation.decoders[m.MirroredElemTypes]))

  /** A resource given as a JSON object of its urn, id and properties. */
  def customResourceDecoder[R](using resourceDecoder: ResourceDecoder[R]): Decoder[R] =
    case JsObject(fields) =>
      for
        urn <- stringDecoder.decode(fields.getOrElse("urn", JsNull)).left.map(e => s"urn: $e")
        id  <- stringDecoder.decode(fields.getOrElse("id", JsNull)).left.map(e => s"id: $e")
      yield resourceDecoder.decode(urn, id, JsObject(fields - "urn" - "id"), Set.empty)
    case json => primitive("a resource")(PartialFunction.empty).decode(json)

/** Builds a resource from the engine's answer: its urn, id and each property as its own Output. */
trait ResourceDecoder[R]:
  def decode(urn: String, id: String, state: JsObject, secretProperties: Set[String]): R

object ResourceDecoder:
  /** The case class's first two fields are `urn` and `id`; a property the answer lacks is unknown. */
  def resourceProduct[R](mirror: Mirror.ProductOf[R], propertyDecoders: List[(String, Decoder[?])]): ResourceDecoder[R] =
    (urn, id, state, secretProperties) =>
      val properties = propertyDecoders.map { (name, decoder) =>
        val value = state.fields.get(name) match
          case None       => Output.unknown
          case Some(json) => decoder.decode(json).fold(e => Output.fail(DecodingError(s"$name: $e")), Output(_))
        value.withSecret(secretProperties(name))
      }
      mirror.fromProduct(Tuple.fromArray((Output(urn) :: Output(id) :: properties).toArray))

  inline def derived[R](using m: Mirror.ProductOf[R]): ResourceDecoder[R] =
    resourceProduct(m, Derivation.labels[m.MirroredElemLabels].drop(2).map(NameUnmangler.unmanglePropertyName)
      .zip(Derivation.propertyDecoders[Tuple.Drop[m.MirroredElemTypes, 2]]))

private[besom] object Derivation:
  inline def labels[T <: Tuple]: List[String] = constValueTuple[T].productIterator.map(_.toString).toList

  inline def encoders[T <: Tuple]: List[Encoder[?]] = inline erasedValue[T] match
    case _: EmptyTuple => Nil
    case _: (t *: ts)  => summonInline[Encoder[t]] :: encoders[ts]

  inline def decoders[T <: Tuple]: List[Decoder[?]] = inline erasedValue[T] match
    case _: EmptyTuple => Nil
    case _: (t *: ts)  => summonInline[Decoder[t]] :: decoders[ts]

  inline def propertyDecoders[T <: Tuple]: List[Decoder[?]] = inline erasedValue[T] match
    case _: EmptyTuple          => Nil
    case _: (Output[t] *: ts)   => summonInline[Decoder[t]] :: propertyDecoders[ts]
