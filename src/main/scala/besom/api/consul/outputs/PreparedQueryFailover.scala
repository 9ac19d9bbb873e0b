/*
 * Holds the failover settings of a prepared query: optional datacenter names, a nearestN count and
 * a list of failover targets. A derived decoder builds it within a Context. Extension methods map
 * each field out of an Output, or out of an Output of Option, where a missing value at either
 * level yields None.
 */
package besom.api.consul.outputs


/**
 * The constructor is private, so code outside the companion gets instances from the decoder rather
 * than by building them directly.
 */
final case class PreparedQueryFailover private(
  datacenters: Option[List[String]],
  nearestN: Option[Int],
  targets: Option[List[PreparedQueryFailoverTarget]]
)
object PreparedQueryFailover:

  given decoder(using besom.types.Context): besom.types.Decoder[PreparedQueryFailover] =
    besom.internal.Decoder.derived[PreparedQueryFailover]



  given outputOps: {} with
    extension (output: besom.types.Output[PreparedQueryFailover])
      def datacenters: besom.types.Output[Option[List[String]]] = output.map(_.datacenters)
      def nearestN: besom.types.Output[Option[Int]] = output.map(_.nearestN)
      def targets: besom.types.Output[Option[List[PreparedQueryFailoverTarget]]] = output.map(_.targets)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[PreparedQueryFailover]])
      def datacenters: besom.types.Output[Option[List[String]]] = output.map(_.flatMap(_.datacenters))
      def nearestN: besom.types.Output[Option[Int]] = output.map(_.flatMap(_.nearestN))
      def targets: besom.types.Output[Option[List[PreparedQueryFailoverTarget]]] = output.map(_.flatMap(_.targets))

end PreparedQueryFailover
