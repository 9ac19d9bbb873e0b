/*
 * Holds one health check record with nine fields, decodes it from provider output and adds field
 * accessors that work inside Output or Output[Option] wrappers, so callers can read a single field
 * without unwrapping by hand.
 */
package besom.api.consul.outputs

/**
 * The private constructor stops callers from building instances directly; the given decoder is the
 * shown way values are produced.
 */
final case class GetServiceHealthResultCheck private(
  id: String,
  name: String,
  node: String,
  notes: String,
  output: String,
  serviceId: String,
  serviceName: String,
  serviceTags: List[String],
  status: String
)

object GetServiceHealthResultCheck {

  /**
   * Requires a Context in scope and is derived from the case class shape, so changing a field's
   * name or type changes what the decoder expects.
   */
  given decoder(using besom.types.Context): besom.types.Decoder[besom.api.consul.outputs.GetServiceHealthResultCheck] =
    besom.internal.Decoder.derived[besom.api.consul.outputs.GetServiceHealthResultCheck]

  /**
   * Each accessor maps over the wrapped record, so resolving checkOut.status yields only that
   * record's status string.
   */
  given outputOps: {} with {
    extension (output: besom.types.Output[besom.api.consul.outputs.GetServiceHealthResultCheck]) {

      def id: besom.types.Output[String] = output.map(_.id)

      def name: besom.types.Output[String] = output.map(_.name)

      def node: besom.types.Output[String] = output.map(_.node)

      def notes: besom.types.Output[String] = output.map(_.notes)

      /**
       * Inside the body, output names the extension parameter, so this maps over the wrapped
       * record rather than calling itself.
       */
      def output: besom.types.Output[String] = output.map(_.output)

      def serviceId: besom.types.Output[String] = output.map(_.serviceId)

      def serviceName: besom.types.Output[String] = output.map(_.serviceName)

      def serviceTags: besom.types.Output[List[String]] = output.map(_.serviceTags)

      def status: besom.types.Output[String] = output.map(_.status)

    }
  }

  /**
   * A None record stays None for every field; a wrapped None gives Output(None) for status.
   */
  given optionOutputOps: {} with {
    extension (output: besom.types.Output[Option[besom.api.consul.outputs.GetServiceHealthResultCheck]]) {

      def id: besom.types.Output[Option[String]] = output.map(_.map(_.id))

      def name: besom.types.Output[Option[String]] = output.map(_.map(_.name))

      def node: besom.types.Output[Option[String]] = output.map(_.map(_.node))

      def notes: besom.types.Output[Option[String]] = output.map(_.map(_.notes))

      def output: besom.types.Output[Option[String]] = output.map(_.map(_.output))

      def serviceId: besom.types.Output[Option[String]] = output.map(_.map(_.serviceId))

      def serviceName: besom.types.Output[Option[String]] = output.map(_.map(_.serviceName))

      /**
       * An empty tag list in a present record comes back as Some(Nil), which callers can tell
       * apart from a missing record's None.
       */
      def serviceTags: besom.types.Output[Option[List[String]]] = output.map(_.map(_.serviceTags))

      def status: besom.types.Output[Option[String]] = output.map(_.map(_.status))

    }
  }

}
