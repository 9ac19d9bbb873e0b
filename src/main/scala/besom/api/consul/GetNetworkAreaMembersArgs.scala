/*
 * Holds the arguments for looking up a Consul network area's members as Output values and supplies
 * two encoders for them. The companion apply lifts caller inputs into Outputs, and each encoder
 * pairs the three field labels with one encoder per field, in declaration order.
 */
package besom.api.consul

import besom.internal.NameUnmangler
import besom.types.*

final case class GetNetworkAreaMembersArgs private (
  datacenter: Output[Option[String]],
  token: Output[Option[String]],
  uuid: Output[String]
)
object GetNetworkAreaMembersArgs {
  /**
   * uuid has no default, so callers must pass it, while datacenter and token default to None.
   */
  def apply(datacenter: Input.Optional[String] = None, token: Input.Optional[String] = None, uuid: Input[String])(
    using Context
  ): GetNetworkAreaMembersArgs =
    // Only token is lifted with isSecret = true, so its value is marked secret.
    new GetNetworkAreaMembersArgs(
      datacenter = datacenter.asOptionOutput(isSecret = false),
      token = token.asOptionOutput(isSecret = true),
      uuid = uuid.asOutput(isSecret = false)
    )

  given encoder(using Context): Encoder[GetNetworkAreaMembersArgs] = {
    lazy val labels: List[String] = List("datacenter", "token", "uuid")
    lazy val instances: List[Encoder[?]] = List(
      summon[Encoder[Output[Option[String]]]],
      summon[Encoder[Output[Option[String]]]],
      summon[Encoder[Output[String]]]
    )
    // property names are unmangled before being paired with their encoders
    lazy val nameEncoderPairs: List[(String, Encoder[?])] =
      labels.map(NameUnmangler.unmanglePropertyName).zip(instances)

    besom.internal.Encoder.encoderProduct(nameEncoderPairs)
  }
  given argsEncoder(using Context): ArgsEncoder[GetNetworkAreaMembersArgs] = {
    lazy val labels: List[String] = List("datacenter", "token", "uuid")
    lazy val instances: List[Encoder[?]] = List(
      summon[Encoder[Output[Option[String]]]],
      summon[Encoder[Output[Option[String]]]],
      summon[Encoder[Output[String]]]
    )
    // Unlike encoder, the labels are zipped as written, without unmangling; zip needs labels and
    // instances in matching order.
    lazy val nameEncoderPairs: List[(String, Encoder[?])] = labels.zip(instances)

    besom.internal.ArgsEncoder.argsEncoderProduct(nameEncoderPairs)
  }
}
