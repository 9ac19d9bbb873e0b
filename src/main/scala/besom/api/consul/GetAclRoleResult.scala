/*
 * Describes a nine-field result record and how to decode it and read its fields inside an Output.
 * The given decoder pairs each field label with a decoder for that field's type, then builds the
 * record through its case-class mirror. Two groups of extension methods map over
 * Output[GetAclRoleResult] and Output[Option[GetAclRoleResult]], so callers can reach one field
 * without unwrapping the Output themselves.
 */
package besom.api.consul

import besom.api.consul.outputs.*
import besom.types.{Output, Context, Decoder}

/**
 * The private constructor keeps code outside the companion from calling new directly; the decoder
 * builds instances through the mirror instead.
 */
final case class GetAclRoleResult private(
  description: String,
  id: String,
  name: String,
  namespace: Option[String],
  nodeIdentities: List[GetAclRoleNodeIdentity],
  partition: Option[String],
  policies: List[GetAclRolePolicy],
  serviceIdentities: List[GetAclRoleServiceIdentity],
  templatedPolicies: List[GetAclRoleTemplatedPolicy],
)

object GetAclRoleResult {
  final given decoder(using Context): Decoder[GetAclRoleResult] = {
    import besom.internal.Decoder
    import besom.internal.NameUnmangler.unmanglePropertyName
    import besom.api.consul.outputs.given
    
    lazy val labels = List(
      "description",
      "id",
      "name",
      "namespace",
      "nodeIdentities",
      "partition",
      "policies",
      "serviceIdentities",
      "templatedPolicies",
    )
    
    // Only namespace and partition have Option decoders, which lets those two fields be absent.
    lazy val instances = List(
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[String]],
      summon[Decoder[Option[String]]],
      summon[Decoder[List[GetAclRoleNodeIdentity]]],
      summon[Decoder[Option[String]]],
      summon[Decoder[List[GetAclRolePolicy]]],
      summon[Decoder[List[GetAclRoleServiceIdentity]]],
      summon[Decoder[List[GetAclRoleTemplatedPolicy]]],
    )
    
    // zip pairs by index, so "nodeIdentities" (fifth) gets the List[GetAclRoleNodeIdentity]
    // decoder. Both lists hold nine entries, so nothing is dropped.
    lazy val nameDecoderPairs = labels.map(unmanglePropertyName).zip(instances)
    Decoder.decoderProduct(summon[deriving.Mirror.ProductOf[GetAclRoleResult]], nameDecoderPairs)
  }

  given outputOps: {} with {
    extension (output: Output[GetAclRoleResult]) {
      def description: Output[String] = output.map(_.description)
      def id: Output[String] = output.map(_.id)
      def name: Output[String] = output.map(_.name)
      def namespace: Output[Option[String]] = output.map(_.namespace)
      def nodeIdentities: Output[List[GetAclRoleNodeIdentity]] = output.map(_.nodeIdentities)
      def partition: Output[Option[String]] = output.map(_.partition)
      def policies: Output[List[GetAclRolePolicy]] = output.map(_.policies)
      def serviceIdentities: Output[List[GetAclRoleServiceIdentity]] = output.map(_.serviceIdentities)
      def templatedPolicies: Output[List[GetAclRoleTemplatedPolicy]] = output.map(_.templatedPolicies)
    }
  }

  given optionOutputOps: {} with {
    extension (output: Output[Option[GetAclRoleResult]]) {
      def description: Output[Option[String]] = output.map(_.map(_.description))
      def id: Output[Option[String]] = output.map(_.map(_.id))
      def name: Output[Option[String]] = output.map(_.map(_.name))
      /**
       * flatMap flattens Option[Option[String]], so a missing record and a missing namespace both
       * give None. The same holds for partition.
       */
      def namespace: Output[Option[String]] = output.map(_.flatMap(_.namespace))
      def nodeIdentities: Output[Option[List[GetAclRoleNodeIdentity]]] = output.map(_.map(_.nodeIdentities))
      def partition: Output[Option[String]] = output.map(_.flatMap(_.partition))
      def policies: Output[Option[List[GetAclRolePolicy]]] = output.map(_.map(_.policies))
      def serviceIdentities: Output[Option[List[GetAclRoleServiceIdentity]]] = output.map(_.map(_.serviceIdentities))
      def templatedPolicies: Output[Option[List[GetAclRoleTemplatedPolicy]]] = output.map(_.map(_.templatedPolicies))
    }
  }
}
