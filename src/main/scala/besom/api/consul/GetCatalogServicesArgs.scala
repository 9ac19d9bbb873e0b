/*
 * Defines the Consul catalog-services argument type, lifts optional query options into an Output,
 * and supplies derived encoders for it.
 */
package besom.api.consul
import besom.types.*
import inputs.GetCatalogServicesQueryOptionArgs
/** Consul Services in a Catalog.
  */
final case class GetCatalogServicesArgs private (
  queryOptions: Output[Option[List[GetCatalogServicesQueryOptionArgs]]]
)

object GetCatalogServicesArgs:
  /**
   * The constructor is private, so callers build args here; omitted query options default to None
   * before being lifted into an Output.
   */
  def apply(queryOptions: Input.Optional[List[Input[GetCatalogServicesQueryOptionArgs]]] = None)(using
    Context
  ): GetCatalogServicesArgs = new GetCatalogServicesArgs(
    queryOptions = queryOptions.asOptionOutput(useEmptyAsNone = false)
  )

  /**
   * Importing the Encoder givens lets derivation find encoders for the field types.
   */
  given encoder(using Context): Encoder[GetCatalogServicesArgs] = {
    import besom.internal.Encoder.given
    Encoder
      .derived[GetCatalogServicesArgs]
  }

  /**
   * Derived the same way as the encoder above, with the same Context requirement.
   */
  given argsEncoder(using Context): ArgsEncoder[GetCatalogServicesArgs] = {
    import besom.internal.Encoder.given
    ArgsEncoder
      .derived[GetCatalogServicesArgs]
  }
