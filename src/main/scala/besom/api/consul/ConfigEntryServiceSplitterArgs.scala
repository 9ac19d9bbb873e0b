/*
 * Holds the arguments for a service-splitter config entry, with every field stored as an Output;
 * the companion's apply lifts caller-supplied values into those Outputs, and two derived givens
 * build the encoders for the case class.
 */
package besom.api.consul

import besom.types.*
import besom.internal.*

/**
 * The constructor is private, so instances come only from the companion's apply.
 */
final case class ConfigEntryServiceSplitterArgs private (
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  splits: Output[List[inputs.ConfigEntryServiceSplitterSplitArgs]]
)

object ConfigEntryServiceSplitterArgs:
  /**
   * Only splits is required; the other fields default to None.
   */
  def apply(
    meta: Input.Optional[Map[String, Input[String]]] = scala.None,
    name: Input.Optional[String] = scala.None,
    namespace: Input.Optional[String] = scala.None,
    partition: Input.Optional[String] = scala.None,
    splits: Input[List[Input[inputs.ConfigEntryServiceSplitterSplitArgs]]]
  )(using Context): ConfigEntryServiceSplitterArgs =
    // Each value is lifted with isSecret set to false, so none is marked secret.
    new ConfigEntryServiceSplitterArgs(
      meta = meta.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      splits = splits.asOutput(isSecret = false)
    )

  /**
   * Derived from the case class fields; it needs a Context in scope.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceSplitterArgs] =
    Encoder.derived[ConfigEntryServiceSplitterArgs]

  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceSplitterArgs] =
    ArgsEncoder.derived[ConfigEntryServiceSplitterArgs]
