/*
 * Defines an immutable result record with a derived decoder, plus Output extensions that read each
 * field from an Output holding the record, either directly or wrapped in Option.
 */
package besom.api.consul

final case class GetServiceResult private (
  datacenter: Option[String],
  filter: Option[String],
  id: String,
  name: String,
  queryOptions: Option[List[outputs.GetServiceQueryOption]],
  services: List[outputs.GetServiceService],
  tag: Option[String]
)

object GetServiceResult:
  /**
   * Derived from the case class fields, so adding, renaming or retyping a field changes what gets
   * decoded.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[GetServiceResult] =
    besom.types.Decoder.derived[GetServiceResult]

  given outputOps: {} with
    extension (output: besom.types.Output[GetServiceResult])
      def datacenter: besom.types.Output[Option[String]] = output.map(_.datacenter)
      def filter: besom.types.Output[Option[String]] = output.map(_.filter)
      def id: besom.types.Output[String] = output.map(_.id)
      def name: besom.types.Output[String] = output.map(_.name)
      def queryOptions: besom.types.Output[Option[List[outputs.GetServiceQueryOption]]] = output.map(_.queryOptions)
      def services: besom.types.Output[List[outputs.GetServiceService]] = output.map(_.services)
      def tag: besom.types.Output[Option[String]] = output.map(_.tag)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[GetServiceResult]])
      /**
       * Already-optional fields use flatMap, so a missing record and a missing field both give
       * None rather than Some(None).
       */
      def datacenter: besom.types.Output[Option[String]] = output.map(_.flatMap(_.datacenter))
      def filter: besom.types.Output[Option[String]] = output.map(_.flatMap(_.filter))
      /**
       * Required fields use map: a missing record gives None, a present one gives Some of the
       * field.
       */
      def id: besom.types.Output[Option[String]] = output.map(_.map(_.id))
      def name: besom.types.Output[Option[String]] = output.map(_.map(_.name))
      def queryOptions: besom.types.Output[Option[List[outputs.GetServiceQueryOption]]] = output.map(_.flatMap(_.queryOptions))
      def services: besom.types.Output[Option[List[outputs.GetServiceService]]] = output.map(_.map(_.services))
      def tag: besom.types.Output[Option[String]] = output.map(_.flatMap(_.tag))
