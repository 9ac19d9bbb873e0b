// Stand-in for the runtime library's Output and Input (the library itself can't be had here):
// written from the calls that the Consul files make.
package besom.internal

import scala.util.control.NonFatal

/** A value of a deployment: known now, or unknown (not yet computed), or a failure; a known or
  * unknown value may be secret, and stays secret through `map` and `flatMap`.
  */
final class Output[+A] private (private val outcome: Output.State[A]):
  import Output.State.*

  def map[B](f: A => B): Output[B] = flatMap(a => Output(f(a)))

  def flatMap[B](f: A => Output[B]): Output[B] = outcome match
    case Known(a, secret) =>
      try f(a).withSecret(secret)
      catch case NonFatal(e) => Output.fail(e)
    case Unknown(secret)  => new Output(Unknown(secret))
    case Failed(error)    => Output.fail(error)

  /** This value, marked secret when `secret` is true. */
  private[besom] def withSecret(secret: Boolean): Output[A] = outcome match
    case Known(a, false) if secret => new Output(Known(a, true))
    case Unknown(false) if secret  => new Output(Unknown(true))
    case _                         => this

  private[besom] def withoutSecret: Output[A] = outcome match
    case Known(a, true) => new Output(Known(a, false))
    case Unknown(true)  => new Output(Unknown(false))
    case _              => this

  def isSecret: Boolean = outcome match
    case Known(_, secret) => secret
    case Unknown(secret)  => secret
    case Failed(_)        => false

  /** The value, or None while it is unknown; a failure is thrown. */
  def getValue: Option[A] = outcome match
    case Known(a, _)    => Some(a)
    case Unknown(_)     => None
    case Failed(error)  => throw error

object Output:
  enum State[+A]:
    case Known(value: A, secret: Boolean)
    case Unknown(secret: Boolean)
    case Failed(error: Throwable)

  def apply[A](value: A): Output[A] = new Output(State.Known(value, false))
  def secret[A](value: A): Output[A] = new Output(State.Known(value, true))
  def unknown[A]: Output[A] = new Output(State.Unknown(false))
  def fail[A](error: Throwable): Output[A] = new Output(State.Failed(error))

  /** One Output of all the values; unknown when one is unknown, secret when one is secret. */
  def sequence[A](outputs: List[Output[A]]): Output[List[A]] =
    outputs.foldRight(Output(List.empty[A]))((head, tail) => head.flatMap(h => tail.map(h :: _)))

/** A plain value or an Output of it. */
opaque type Input[+A] >: A | Output[A] = A | Output[A]

object Input:
  /** An Input that may be left out: it also takes an Option. */
  opaque type Optional[+A] >: Input[A | Option[A]] = Input[A | Option[A]]

  object Optional:
    extension [A](input: Optional[A])
      /** Unless `useEmptyAsNone` is false, an empty List or Map is taken as left out. */
      def asOptionOutput[B](isSecret: Boolean = false, useEmptyAsNone: Boolean = true)(using
        flatten: Flatten[A, B]
      ): Output[Option[B]] =
        val lifted: Output[Option[B]] = lift(input).flatMap {
          case None => Output(None)
          case supplied =>
            val value = supplied match
              case Some(present) => present
              case present       => present
            if useEmptyAsNone && isEmpty(value) then Output(None) else flatten(value.asInstanceOf[A]).map(Some(_))
        }
        lifted.withSecret(isSecret)

  /** Gathers the Inputs nested in a value (a List or Map of Inputs) into one Output. */
  trait Flatten[A, B]:
    def apply(value: A): Output[B]

  trait PlainFlatten:
    given plain[A]: Flatten[A, A] = Output(_)

  object Flatten extends PlainFlatten:
    given list[A]: Flatten[List[Input[A]], List[A]] = values => Output.sequence(values.map(lift))
    given map[A]: Flatten[Map[String, Input[A]], Map[String, A]] = values =>
      Output.sequence(values.toList.map((k, v) => lift(v).map(k -> _))).map(_.toMap)

  private[internal] def lift[A](input: Input[A]): Output[A] = input match
    case output: Output[A @unchecked] => output
    case value                        => Output(value.asInstanceOf[A])

  private[internal] def isEmpty(value: Any): Boolean = value match
    case iterable: Iterable[?] => iterable.isEmpty
    case _                     => false

  extension [A](input: Input[A])
    def asOutput[B](isSecret: Boolean = false)(using flatten: Flatten[A, B]): Output[B] =
      lift(input).flatMap(flatten(_)).withSecret(isSecret)
