/*
 * Holds the arguments of a Consul service lookup as Outputs, built from caller Inputs by the
 * companion's apply, and provides derived encoders so these fields can be serialized for the call.
 */
package besom.api.consul

import besom.types.{Context, Input, Output}

/**
 * The private constructor leaves apply as the public way to build these args, so each field is
 * already lifted to an Output.
 */
final case class GetServiceArgs private(
  datacenter: Output[Option[String]],
  filter: Output[Option[String]],
  name: Output[String],
  queryOptions: Output[Option[List[inputs.GetServiceQueryOptionArgs]]],
  tag: Output[Option[String]]
)

object GetServiceArgs {

  def apply(
    datacenter: Input.Optional[String] = None,
    filter: Input.Optional[String] = None,
    name: Input[String],
    queryOptions: Input.Optional[List[Input[inputs.GetServiceQueryOptionArgs]]] = None,
    tag: Input.Optional[String] = None
  )(using Context): GetServiceArgs =
    // Each field is marked non-secret; optional fields left at their None default become Outputs
    // holding None.
    new GetServiceArgs(
      datacenter = datacenter.asOptionOutput(isSecret = false),
      filter = filter.asOptionOutput(isSecret = false),
      name = name.asOutput(isSecret = false),
      queryOptions = queryOptions.asOptionOutput(isSecret = false),
      tag = tag.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): besom.types.Encoder[GetServiceArgs] =
    besom.internal.Encoder.derived[GetServiceArgs]

  given argsEncoder(using Context): besom.types.ArgsEncoder[GetServiceArgs] =
    besom.internal.ArgsEncoder.derived[GetServiceArgs]

}
