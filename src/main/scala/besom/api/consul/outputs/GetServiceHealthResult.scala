/*
 * Holds a decoded result made of three lists: checks, nodes and services. A derived decoder builds
 * it, and extension methods read each list from inside an Output or an Output of Option without
 * unwrapping the value.
 */
package besom.api.consul.outputs

/**
 * The private constructor keeps callers from building instances directly, so the companion's given
 * decoder is the shown way to obtain one.
 */
final case class GetServiceHealthResult private (
  checks: List[besom.api.consul.outputs.GetServiceHealthResultCheck],

  nodes: List[besom.api.consul.outputs.GetServiceHealthResultNode],

  services: List[besom.api.consul.outputs.GetServiceHealthResultService]
)
object GetServiceHealthResult:
  // Product decoder; property names are unmangled before matching
  given decoder(using besom.types.Context): besom.types.Decoder[GetServiceHealthResult] =
    besom.internal.Decoder.derived[GetServiceHealthResult]

  given outputOps: {} with
    /**
     * Each accessor maps over the wrapped value, so the chosen list stays inside Output and
     * resolves when the whole result does.
     */
    extension (output: besom.types.Output[GetServiceHealthResult])
      def checks: besom.types.Output[List[besom.api.consul.outputs.GetServiceHealthResultCheck]] =
        output.map(_.checks)
      def nodes: besom.types.Output[List[besom.api.consul.outputs.GetServiceHealthResultNode]] = output.map(_.nodes)
      def services: besom.types.Output[List[besom.api.consul.outputs.GetServiceHealthResultService]] =
        output.map(_.services)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[GetServiceHealthResult]])
      def checks: besom.types.Output[Option[List[besom.api.consul.outputs.GetServiceHealthResultCheck]]] =
        // An absent result passes through: a None input yields an Output of None instead of
        // failing.
        output.map(_.map(_.checks))
      def nodes: besom.types.Output[Option[List[besom.api.consul.outputs.GetServiceHealthResultNode]]] =
        output.map(_.map(_.nodes))
      def services: besom.types.Output[Option[List[besom.api.consul.outputs.GetServiceHealthResultService]]] =
        output.map(_.map(_.services))
end GetServiceHealthResult
