/*
 * Holds optional expose settings, a checks flag and a list of paths, as Outputs built through the
 * companion's apply and encoded by the derived givens.
 */
package besom.api.consul.inputs

import besom.internal.{Output, Encoder, ArgsEncoder}
import besom.types.{Context, Input}

final case class ConfigEntryServiceDefaultsExposeArgs private (
  checks: Output[Option[Boolean]],
  paths: Output[Option[List[ConfigEntryServiceDefaultsExposePathArgs]]]
)

object ConfigEntryServiceDefaultsExposeArgs:
  /**
   * Both arguments default to None, so an omitted field becomes an Output of None.
   */
  def apply(
    checks: Input.Optional[Boolean] = None,
    paths: Input.Optional[List[Input[ConfigEntryServiceDefaultsExposePathArgs]]] = None
  )(using Context): ConfigEntryServiceDefaultsExposeArgs =
    // asOptionOutput merges the per-element path Inputs into one Output of a plain list, and
    // neither field is marked secret.
    new ConfigEntryServiceDefaultsExposeArgs(
      checks = checks.asOptionOutput(isSecret = false),
      paths = paths.asOptionOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields, so a new field changes the encoded shape without edits
   * here.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsExposeArgs] =
    Encoder.derived[ConfigEntryServiceDefaultsExposeArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsExposeArgs] =
    ArgsEncoder.derived[ConfigEntryServiceDefaultsExposeArgs]
