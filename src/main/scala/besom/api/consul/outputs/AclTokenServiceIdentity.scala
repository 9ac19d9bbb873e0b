/*
 * Builds a decoder for AclTokenServiceIdentity, an optional list of datacenters plus a required
 * service name, and adds extension methods that pull either field from an Output of the record or
 * of an optional record.
 */
package besom.api.consul.outputs

import besom.internal.{Decoder, NameUnmangler}
import besom.types.{Context, Output}

import scala.deriving.Mirror

final case class AclTokenServiceIdentity private (
  datacenters: Option[List[String]],
  serviceName: String
)

object AclTokenServiceIdentity {
  given decoder(using Context): besom.types.Decoder[AclTokenServiceIdentity] = {
    import Decoder.*
    lazy val labels = List("datacenters", "serviceName")
    // The order follows the labels: the datacenters decoder, wrapped for Option and List, comes
    // first, then the plain string decoder.
    lazy val instances = List(optDecoder(listDecoder(stringDecoder)), stringDecoder)
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName(_)).zip(instances)
    decoderProduct(summon[Mirror.ProductOf[AclTokenServiceIdentity]], nameDecoderPairs)
  }

  given outputOps: {} with
    extension(output: Output[AclTokenServiceIdentity])
      def datacenters: Output[Option[List[String]]] = output.map(_.datacenters)
      def serviceName: Output[String] = output.map(_.serviceName)

  given optionOutputOps: {} with
    extension(output: Output[Option[AclTokenServiceIdentity]])
      /**
       * flatMap joins the two kinds of absence: a None record and a record whose datacenters is
       * None both give None, so the type stays Option[List[String]] and is not nested.
       */
      def datacenters: Output[Option[List[String]]] = output.map(_.flatMap(_.datacenters))
      def serviceName: Output[Option[String]] = output.map(_.map(_.serviceName))

}
