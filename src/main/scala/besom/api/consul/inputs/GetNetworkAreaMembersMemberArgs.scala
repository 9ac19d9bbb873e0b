package besom.api.consul.inputs

import besom.types.{Input, Context, Output}
/**
 * The constructor is private, so every instance comes from apply, which lifts each input into an
 * Output.
 */
final case class GetNetworkAreaMembersMemberArgs private(
    /** Address of the member.
      */
    address: Output[String],
    /** Build of the member.
      */
    build: Output[String],
    /** Datacenter of the member.
      */
    datacenter: Output[String],
    /** ID of the member.
      */
    id: Output[String],
    /** Node name of the member.
      */
    name: Output[String],
    /** Port of the member.
      */
    port: Output[Int],
    /** Protocol of the member.
      */
    protocol: Output[Int],
    /** Role of the member.
      */
    role: Output[String],
    /** Round trip time to the member.
      */
    rtt: Output[Int],
    /** Status of the member.
      */
    status: Output[String]
)

object GetNetworkAreaMembersMemberArgs {

  /**
   * No parameter has a default, so callers must supply all ten fields.
   */
  def apply(
      address: Input[String],
      build: Input[String],
      datacenter: Input[String],
      id: Input[String],
      name: Input[String],
      port: Input[Int],
      protocol: Input[Int],
      role: Input[String],
      rtt: Input[Int],
      status: Input[String]
  )(using Context): GetNetworkAreaMembersMemberArgs =
    new GetNetworkAreaMembersMemberArgs(
      address = address.asOutput(),
      build = build.asOutput(),
      datacenter = datacenter.asOutput(),
      id = id.asOutput(),
      name = name.asOutput(),
      port = port.asOutput(),
      protocol = protocol.asOutput(),
      role = role.asOutput(),
      rtt = rtt.asOutput(),
      status = status.asOutput()
    )

  /**
   * Both encoders are derived from the case class fields and need a Context in scope, so adding or
   * renaming a field changes what is encoded.
   */
  given encoder(using Context): besom.types.Encoder[GetNetworkAreaMembersMemberArgs] =
    besom.types.Encoder
      .derived[GetNetworkAreaMembersMemberArgs]
  given argsEncoder(using Context): besom.types.ArgsEncoder[GetNetworkAreaMembersMemberArgs] =
    besom.types.ArgsEncoder
      .derived[GetNetworkAreaMembersMemberArgs]

}
