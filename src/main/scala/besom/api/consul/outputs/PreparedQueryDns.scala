/*
 * Holds the DNS settings of a Consul prepared query, which is just an optional TTL string; a
 * derived decoder builds it, and extension methods read the TTL straight from an Output.
 */
package besom.api.consul.outputs


final case class PreparedQueryDns private(
  ttl: Option[String]
)
object PreparedQueryDns:

  given decoder(using besom.types.Context): besom.types.Decoder[PreparedQueryDns] =
    besom.internal.Decoder.derived[PreparedQueryDns]



  given outputOps: {} with
    extension (output: besom.types.Output[PreparedQueryDns])
      def ttl: besom.types.Output[Option[String]] = output.map(_.ttl)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[PreparedQueryDns]])
      /**
       * A missing query and a missing TTL both end up as None, because flatMap merges the two
       * Option levels.
       */
      def ttl: besom.types.Output[Option[String]] = output.map(_.flatMap(_.ttl))

end PreparedQueryDns
