/*
 * Holds four optional port, path and protocol settings as Outputs. Callers build it through the
 * companion's apply, which lifts each plain or Output input into an optional Output that is not
 * marked secret. Derived encoders then serialize it, and both need a Context in scope.
 */
package besom.api.consul.inputs

import besom.*

/**
 * The private constructor means instances come from apply, so every field is already an Output.
 */
final case class ConfigEntryServiceDefaultsExposePathArgs private (
  listenerPort: Output[Option[Int]],
  localPathPort: Output[Option[Int]],
  path: Output[Option[String]],
  protocol: Output[Option[String]]
)

object ConfigEntryServiceDefaultsExposePathArgs:
  /**
   * An omitted argument defaults to None and becomes an empty optional Output.
   */
  def apply(
    listenerPort: Input.Optional[Int] = None,
    localPathPort: Input.Optional[Int] = None,
    path: Input.Optional[String] = None,
    protocol: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceDefaultsExposePathArgs =
    new ConfigEntryServiceDefaultsExposePathArgs(
      listenerPort.asOptionOutput(isSecret = false),
      localPathPort.asOptionOutput(isSecret = false),
      path.asOptionOutput(isSecret = false),
      protocol.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): besom.types.Encoder[ConfigEntryServiceDefaultsExposePathArgs] =
    besom.internal.Encoder.derived[ConfigEntryServiceDefaultsExposePathArgs]
  /**
   * Both encoders are derived from the same four fields.
   */
  given argsEncoder(using Context): besom.types.ArgsEncoder[ConfigEntryServiceDefaultsExposePathArgs] =
    besom.internal.ArgsEncoder.derived[ConfigEntryServiceDefaultsExposePathArgs]
