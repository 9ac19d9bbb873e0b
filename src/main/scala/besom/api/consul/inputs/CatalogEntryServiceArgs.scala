/*
 * Collects a service's address, id, name, port and tags as Outputs to encode into provider
 * arguments. Only name is required, and apply turns each plain or Output input into an Output.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A service registered with a catalog entry. */
final case class CatalogEntryServiceArgs private (
  address: Output[Option[String]],
  id: Output[Option[String]],
  name: Output[String],
  port: Output[Option[Int]],
  tags: Output[Option[List[String]]]
)

object CatalogEntryServiceArgs:
  def apply(
    address: Input.Optional[String] = None,
    id: Input.Optional[String] = None,
    name: Input[String],
    port: Input.Optional[Int] = None,
    tags: Input.Optional[List[Input[String]]] = None
  )(using Context): CatalogEntryServiceArgs =
    // name uses asOutput since it has no default; the others use asOptionOutput, so an omitted
    // field becomes an Output of None. Each tag may be an Output, and the conversion gathers them
    // into one Output of the list.
    new CatalogEntryServiceArgs(
      address = address.asOptionOutput(),
      id = id.asOptionOutput(),
      name = name.asOutput(),
      port = port.asOptionOutput(),
      tags = tags.asOptionOutput()
    )

  given encoder(using Context): Encoder[CatalogEntryServiceArgs] = Encoder.derived[CatalogEntryServiceArgs]
  given argsEncoder(using Context): ArgsEncoder[CatalogEntryServiceArgs] = ArgsEncoder.derived[CatalogEntryServiceArgs]
