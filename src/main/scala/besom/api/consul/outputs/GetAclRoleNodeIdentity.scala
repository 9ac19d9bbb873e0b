/*
 * Decodes a two-string record of datacenter and node name, and adds accessors that read each field
 * from an Output, or from an Output of Option.
 */
package besom.api.consul.outputs

import besom.types.{Context, Output, Decoder}
import besom.internal.NameUnmangler
import scala.deriving.Mirror

final case class GetAclRoleNodeIdentity private (
  /**
    * The Datacenter of the Agent this identity will be valid within.
    */
  datacenter: String,
  /**
    * The name of the Node.
    */
  nodeName: String,
)

object GetAclRoleNodeIdentity:
  final given decoder(using Context): Decoder[GetAclRoleNodeIdentity] =
    lazy val labels = List(
      "datacenter",
      "nodeName",
    )
    lazy val instances = List(
      summon[Decoder[String]],
      summon[Decoder[String]],
    )
    // Labels and decoders are zipped by position, so both lists must follow the case class field
    // order; zip drops any entry without a partner.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)
    besom.internal.Decoder.decoderProduct(summon[Mirror.ProductOf[GetAclRoleNodeIdentity]], nameDecoderPairs)

  given outputOps: {} with
    extension (output: Output[GetAclRoleNodeIdentity])
      def datacenter: Output[String] = output.map(_.datacenter)
      def nodeName: Output[String] = output.map(_.nodeName)

  given optionOutputOps: {} with
    extension (output: Output[Option[GetAclRoleNodeIdentity]])
      /**
       * An absent record stays None here instead of failing.
       */
      def datacenter: Output[Option[String]] = output.map(_.map(_.datacenter))
      def nodeName: Output[Option[String]] = output.map(_.map(_.nodeName))
