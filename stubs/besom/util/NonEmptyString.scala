// Stand-in for the runtime library's NonEmptyString (the library itself can't be had here).
package besom.util

import scala.language.implicitConversions

/** A resource name: a String that is not empty. */
opaque type NonEmptyString <: String = String

object NonEmptyString:
  def apply(value: String): Option[NonEmptyString] = Option.when(value.nonEmpty)(value)

  /** An empty name is refused here, before anything is registered. */
  implicit def fromString(value: String): NonEmptyString =
    apply(value).getOrElse(throw IllegalArgumentException("A resource name must not be empty"))
