/*
 * Holds the decoded result of a services lookup and lets callers read its fields inside Output
 * values. A derived Decoder builds the case class, and two sets of extension methods map each
 * field out of an Output of the result or of an optional result.
 */
package besom.api.consul

/**
 * The constructor is private, so callers cannot build values directly; the decoder below produces
 * them.
 */
final case class GetServicesResult private(
    datacenter: String,
    id: String,
    names: List[String],
    queryOptions: Option[List[outputs.GetServicesQueryOption]],
    services: Map[String, String],
    tags: Map[String, String]
)

object GetServicesResult:
  import besom.types.{Context, Decoder, Output}
  /**
   * Derivation needs a Context in scope at each use.
   */
  given decoder(using Context): Decoder[GetServicesResult] = besom.internal.Decoder.derived[GetServicesResult]

  /**
   * An anonymous given object puts these extensions in implicit scope, so field access on an
   * Output works without an import.
   */
  given outputOps: AnyRef with
    extension (output: Output[GetServicesResult])
      def datacenter: Output[String]                                     = output.map(_.datacenter)
      def id: Output[String]                                             = output.map(_.id)
      def names: Output[List[String]]                                    = output.map(_.names)
      def queryOptions: Output[Option[List[outputs.GetServicesQueryOption]]] = output.map(_.queryOptions)
      def services: Output[Map[String, String]]                          = output.map(_.services)
      def tags: Output[Map[String, String]]                              = output.map(_.tags)
    end extension

  given optionOutputOps: AnyRef with
    extension (output: Output[Option[GetServicesResult]])
      def datacenter: Output[Option[String]]                                      = output.map(_.map(_.datacenter))
      def id: Output[Option[String]]                                              = output.map(_.map(_.id))
      def names: Output[Option[List[String]]]                                     = output.map(_.map(_.names))
      /**
       * flatMap merges the two Option layers: an absent result or absent queryOptions both give
       * None, with no nested Some(None).
       */
      def queryOptions: Output[Option[List[outputs.GetServicesQueryOption]]]      = output.map(_.flatMap(_.queryOptions))
      def services: Output[Option[Map[String, String]]]                           = output.map(_.map(_.services))
      def tags: Output[Option[Map[String, String]]]                               = output.map(_.map(_.tags))
    end extension
end GetServicesResult
