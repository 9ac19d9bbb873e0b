/*
 * Holds the arguments of the getCatalogService lookup as Output values, with name as the only
 * required one. The companion's apply converts each Input into the matching Output, and the
 * derived Encoder and ArgsEncoder serialize the result.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of getCatalogService. */
final case class GetCatalogServiceArgs private (
  datacenter: Output[Option[String]],
  filter: Output[Option[String]],
  name: Output[String],
  queryOptions: Output[Option[List[GetCatalogServiceQueryOptionArgs]]],
  services: Output[Option[List[GetCatalogServiceServiceArgs]]],
  tag: Output[Option[String]]
)

object GetCatalogServiceArgs:
  /**
   * name is required but comes after two defaulted parameters. A call must therefore pass it by
   * name, as in GetCatalogServiceArgs(name = n), or give datacenter and filter positionally before
   * it.
   */
  def apply(
    datacenter: Input.Optional[String] = None,
    filter: Input.Optional[String] = None,
    name: Input[String],
    queryOptions: Input.Optional[List[Input[GetCatalogServiceQueryOptionArgs]]] = None,
    services: Input.Optional[List[Input[GetCatalogServiceServiceArgs]]] = None,
    tag: Input.Optional[String] = None
  )(using Context): GetCatalogServiceArgs =
    // The required name goes through asOutput and every other argument through asOptionOutput,
    // matching the Output and Output[Option] field types.
    new GetCatalogServiceArgs(
      datacenter = datacenter.asOptionOutput(),
      filter = filter.asOptionOutput(),
      name = name.asOutput(),
      queryOptions = queryOptions.asOptionOutput(),
      services = services.asOptionOutput(),
      tag = tag.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetCatalogServiceArgs] = Encoder.derived[GetCatalogServiceArgs]
  given argsEncoder(using Context): ArgsEncoder[GetCatalogServiceArgs] = ArgsEncoder.derived[GetCatalogServiceArgs]
