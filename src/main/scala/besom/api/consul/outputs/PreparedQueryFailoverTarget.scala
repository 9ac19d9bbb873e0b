/*
 * Holds a Consul prepared-query failover target with an optional datacenter and an optional peer,
 * decoded by a derived decoder that needs a Context in scope. Extension accessors read each field
 * through an Output, and the Option variants flatten nested options so an absent target and an
 * absent field look the same.
 */
package besom.api.consul.outputs

final case class PreparedQueryFailoverTarget private(datacenter: Option[String], peer: Option[String])

object PreparedQueryFailoverTarget:
  given decoder(using besom.types.Context): besom.types.Decoder[PreparedQueryFailoverTarget] = besom.types.Decoder.derived

  given outputOps: {} with
    extension (output: besom.types.Output[PreparedQueryFailoverTarget])
      def datacenter: besom.types.Output[Option[String]] = output.map(_.datacenter)
    extension (output: besom.types.Output[PreparedQueryFailoverTarget])
      def peer: besom.types.Output[Option[String]] = output.map(_.peer)
    end extension

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[PreparedQueryFailoverTarget]])
      /**
       * flatMap merges both absences: None and Some(target with datacenter None) both give None.
       */
      def datacenter: besom.types.Output[Option[String]] = output.map(_.flatMap(_.datacenter))
    extension (output: besom.types.Output[Option[PreparedQueryFailoverTarget]])
      def peer: besom.types.Output[Option[String]] = output.map(_.flatMap(_.peer))
    end extension
end PreparedQueryFailoverTarget
