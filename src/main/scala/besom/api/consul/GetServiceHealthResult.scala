/*
 * Models the decoded reply of the getServiceHealth lookup and adds field accessors on Output
 * values of it. A derived Decoder fills the case class. The extension sets let callers read a
 * field from an Output of the result or of an optional result, and the latter keeps a single level
 * of Option.
 */
package besom.api.consul

import besom.types.{Context, Decoder, Output}
import besom.api.consul.outputs.*

/** The result of getServiceHealth. */
final case class GetServiceHealthResult private (
  datacenter: String,
  filter: Option[String],
  id: String,
  name: String,
  near: Option[String],
  nodeMeta: Option[Map[String, String]],
  passing: Option[Boolean],
  results: List[outputs.GetServiceHealthResult],
  tag: Option[String],
  waitFor: Option[String]
)

object GetServiceHealthResult:
  /**
   * Derived from the case class fields; needs a Context in scope.
   */
  given decoder(using Context): Decoder[GetServiceHealthResult] = Decoder.derived[GetServiceHealthResult]

  given outputOps: {} with
    extension (output: Output[GetServiceHealthResult])
      def datacenter: Output[String] = output.map(_.datacenter)
      def filter: Output[Option[String]] = output.map(_.filter)
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)
      def near: Output[Option[String]] = output.map(_.near)
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.nodeMeta)
      def passing: Output[Option[Boolean]] = output.map(_.passing)
      /**
       * The element type is qualified with outputs, so it names the entry type in that package
       * rather than this enclosing class of the same name.
       */
      def results: Output[List[outputs.GetServiceHealthResult]] = output.map(_.results)
      def tag: Output[Option[String]] = output.map(_.tag)
      def waitFor: Output[Option[String]] = output.map(_.waitFor)

  given optionOutputOps: {} with
    /**
     * Required fields are wrapped with an inner map. The six Option fields (filter, near,
     * nodeMeta, passing, tag, waitFor) use flatMap.
     */
    extension (output: Output[Option[GetServiceHealthResult]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def filter: Output[Option[String]] = output.map(_.flatMap(_.filter))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      def near: Output[Option[String]] = output.map(_.flatMap(_.near))
      def nodeMeta: Output[Option[Map[String, String]]] = output.map(_.flatMap(_.nodeMeta))
      /**
       * passing keeps three states: None when the result or the flag is absent, otherwise
       * Some(true) or Some(false).
       */
      def passing: Output[Option[Boolean]] = output.map(_.flatMap(_.passing))
      def results: Output[Option[List[outputs.GetServiceHealthResult]]] = output.map(_.map(_.results))
      def tag: Output[Option[String]] = output.map(_.flatMap(_.tag))
      def waitFor: Output[Option[String]] = output.map(_.flatMap(_.waitFor))
