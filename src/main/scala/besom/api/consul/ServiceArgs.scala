/*
 * Collects the arguments for a Consul service resource, with every field held as an Output. The
 * companion apply accepts plain or Output-wrapped Inputs, leaves all but node as None by default,
 * and turns each into an Output under a given Context. The two derived givens then encode the
 * finished value.
 */
package besom.api.consul

import besom.api.consul.inputs.ServiceCheckArgs
import besom.types.{Input, Context, Output}

/**
 * The private constructor makes apply the only way to build these args outside the companion, so
 * every field has been converted to an Output.
 */
final case class ServiceArgs private (
  address: Output[Option[String]],
  checks: Output[Option[List[ServiceCheckArgs]]],
  datacenter: Output[Option[String]],
  enableTagOverride: Output[Option[Boolean]],
  external: Output[Option[Boolean]],
  meta: Output[Option[Map[String, String]]],
  name: Output[Option[String]],
  namespace: Output[Option[String]],
  node: Output[String],
  partition: Output[Option[String]],
  port: Output[Option[Int]],
  serviceId: Output[Option[String]],
  tags: Output[Option[List[String]]]
)

object ServiceArgs:
  /**
   * Only node has no default. Omitting it fails at compile time, and every other field becomes an
   * Output of None.
   */
  def apply(
    address: Input.Optional[String] = None,
    checks: Input.Optional[List[Input[ServiceCheckArgs]]] = None,
    datacenter: Input.Optional[String] = None,
    enableTagOverride: Input.Optional[Boolean] = None,
    external: Input.Optional[Boolean] = None,
    meta: Input.Optional[Map[String, Input[String]]] = None,
    name: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    node: Input[String],
    partition: Input.Optional[String] = None,
    port: Input.Optional[Int] = None,
    serviceId: Input.Optional[String] = None,
    tags: Input.Optional[List[Input[String]]] = None
  )(using Context): ServiceArgs =
    new ServiceArgs(
      address = address.asOptionOutput(),
      checks = checks.asOptionOutput(),
      datacenter = datacenter.asOptionOutput(),
      enableTagOverride = enableTagOverride.asOptionOutput(),
      external = external.asOptionOutput(),
      meta = meta.asOptionOutput(),
      name = name.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      node = node.asOutput(),
      partition = partition.asOptionOutput(),
      port = port.asOptionOutput(),
      serviceId = serviceId.asOptionOutput(),
      tags = tags.asOptionOutput()
    )

  /**
   * Both encoders are derived from the field list, so any added field is encoded without extra
   * code.
   */
  given encoder(using Context): besom.types.Encoder[ServiceArgs] =
    besom.internal.Encoder.derived[ServiceArgs]

  given argsEncoder(using Context): besom.types.ArgsEncoder[ServiceArgs] =
    besom.internal.ArgsEncoder.derived[ServiceArgs]
end ServiceArgs
