/*
 * Builds a decoder that reads a record of two strings, datacenter and node name, into
 * AclTokenNodeIdentity, and adds extension methods that read each field from an Output of the
 * record or of an optional record.
 */
package besom.api.consul.outputs

import besom.internal.{Decoder, NameUnmangler}
import besom.types.{Context, Output}

import scala.deriving.Mirror

final case class AclTokenNodeIdentity private (
  datacenter: String,
  nodeName: String
)

object AclTokenNodeIdentity {
  given decoder(using Context): besom.types.Decoder[AclTokenNodeIdentity] = {
    import Decoder.*
    lazy val labels = List("datacenter", "nodeName")
    lazy val instances = List(stringDecoder, stringDecoder)
    // Names and decoders are paired by position, so both lists must keep the field order of the
    // case class; zip stops at the shorter list.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName(_)).zip(instances)
    decoderProduct(summon[Mirror.ProductOf[AclTokenNodeIdentity]], nameDecoderPairs)
  }

  given outputOps: {} with
    extension(output: Output[AclTokenNodeIdentity])
      def datacenter: Output[String] = output.map(_.datacenter)
      def nodeName: Output[String] = output.map(_.nodeName)

  given optionOutputOps: {} with
    extension(output: Output[Option[AclTokenNodeIdentity]])
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def nodeName: Output[Option[String]] = output.map(_.map(_.nodeName))

}
