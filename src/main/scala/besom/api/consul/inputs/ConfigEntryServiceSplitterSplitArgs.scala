/*
 * Describes one traffic split as Outputs and supplies its encoders. The private constructor leaves
 * apply as the only way to build it; apply lifts each Input into an Output, and the two givens
 * derive their encoders from the five fields.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A share of a service's traffic. */
final case class ConfigEntryServiceSplitterSplitArgs private (
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  service: Output[String],
  serviceSubset: Output[Option[String]],
  weight: Output[Double]
)

object ConfigEntryServiceSplitterSplitArgs:
  /**
   * service and weight have no default and must always be passed; the other three default to None.
   */
  def apply(
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    service: Input[String],
    serviceSubset: Input.Optional[String] = None,
    weight: Input[Double]
  )(using Context): ConfigEntryServiceSplitterSplitArgs =
    new ConfigEntryServiceSplitterSplitArgs(
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      service = service.asOutput(),
      serviceSubset = serviceSubset.asOptionOutput(),
      weight = weight.asOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceSplitterSplitArgs] = Encoder.derived[ConfigEntryServiceSplitterSplitArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceSplitterSplitArgs] = ArgsEncoder.derived[ConfigEntryServiceSplitterSplitArgs]
