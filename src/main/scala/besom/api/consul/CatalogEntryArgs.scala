/*
 * Collects the arguments of a catalog entry: required address and node, and optional datacenter,
 * services and token. apply lifts each input to an Output and marks the token secret, and the
 * derived encoders send the fields to the provider on registration.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}
import besom.api.consul.inputs.*

/** The arguments of a CatalogEntry. */
final case class CatalogEntryArgs private (
  address: Output[String],
  datacenter: Output[Option[String]],
  node: Output[String],
  services: Output[Option[List[CatalogEntryServiceArgs]]],
  token: Output[Option[String]]
)

object CatalogEntryArgs:
  def apply(
    address: Input[String],
    datacenter: Input.Optional[String] = None,
    node: Input[String],
    services: Input.Optional[List[Input[CatalogEntryServiceArgs]]] = None,
    token: Input.Optional[String] = None
  )(using Context): CatalogEntryArgs =
    new CatalogEntryArgs(
      address = address.asOutput(),
      datacenter = datacenter.asOptionOutput(),
      node = node.asOutput(),
      services = services.asOptionOutput(),
      token = token.asOptionOutput(isSecret = true)
    )

  given encoder(using Context): Encoder[CatalogEntryArgs] = Encoder.derived[CatalogEntryArgs]
  given argsEncoder(using Context): ArgsEncoder[CatalogEntryArgs] = ArgsEncoder.derived[CatalogEntryArgs]
