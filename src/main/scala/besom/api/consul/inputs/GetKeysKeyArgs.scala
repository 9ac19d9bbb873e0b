/*
 * Holds a Consul key lookup's default, name and path as outputs, built only through the
 * companion's apply, with derived encoders to serialize the arguments.
 */
package besom.api.consul.inputs

import besom.internal.*

final case class GetKeysKeyArgs private (
  default: Output[Option[String]],
  name: Output[String],
  path: Output[String]
)

object GetKeysKeyArgs {
  def apply(
    default: Input.Optional[String] = None,
    name: Input[String],
    path: Input[String]
  )(using Context): GetKeysKeyArgs =
    new GetKeysKeyArgs(
      default = default.asOptionOutput(),
      name = name.asOutput(),
      path = path.asOutput()
    )

  given encoder(using Context): Encoder[GetKeysKeyArgs] = Encoder
    .derived[GetKeysKeyArgs]

  given argsEncoder(using Context): besom.internal.ArgsEncoder[GetKeysKeyArgs] =
    besom.internal.ArgsEncoder.derived[GetKeysKeyArgs]

}
