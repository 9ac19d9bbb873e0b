/*
 * Holds the single optional argument of the getServices lookup as an Output and derives its
 * encoders.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getServices. */
final case class GetServicesArgs private (
  queryOptions: Output[Option[List[GetServicesQueryOptionArgs]]]
)

object GetServicesArgs:
  /**
   * The parameter defaults to None, so GetServicesArgs() is a valid argument set that yields an
   * Output of None.
   */
  def apply(
    queryOptions: Input.Optional[List[Input[GetServicesQueryOptionArgs]]] = None
  )(using Context): GetServicesArgs =
    new GetServicesArgs(
      queryOptions = queryOptions.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetServicesArgs] = Encoder.derived[GetServicesArgs]
  given argsEncoder(using Context): ArgsEncoder[GetServicesArgs] = ArgsEncoder.derived[GetServicesArgs]
