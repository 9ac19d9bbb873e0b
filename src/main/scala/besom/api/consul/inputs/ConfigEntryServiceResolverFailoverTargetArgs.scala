/*
 * Identifies a failover target by an optional datacenter, namespace, partition, peer, service and
 * service subset, each held as an Output. Failover records keep a list of these.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A failover target of a service resolver. */
final case class ConfigEntryServiceResolverFailoverTargetArgs private (
  datacenter: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  peer: Output[Option[String]],
  service: Output[Option[String]],
  serviceSubset: Output[Option[String]]
)

object ConfigEntryServiceResolverFailoverTargetArgs:
  /**
   * All six parameters default to None, so a target may name only a peer or only a datacenter; no
   * rule here requires any of them.
   */
  def apply(
    datacenter: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    peer: Input.Optional[String] = None,
    service: Input.Optional[String] = None,
    serviceSubset: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceResolverFailoverTargetArgs =
    new ConfigEntryServiceResolverFailoverTargetArgs(
      datacenter = datacenter.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      peer = peer.asOptionOutput(),
      service = service.asOptionOutput(),
      serviceSubset = serviceSubset.asOptionOutput()
    )

  /**
   * Encoders are derived from the six fields and need a Context in scope.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceResolverFailoverTargetArgs] = Encoder.derived[ConfigEntryServiceResolverFailoverTargetArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceResolverFailoverTargetArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverFailoverTargetArgs]
