/*
 * Holds the optional string fields of a service-resolver redirect as Output values and supplies
 * encoders for it. The constructor is private, so instances are built through the companion's
 * apply, which turns each Input into an Output and defaults every field to None. The two givens
 * derive an Encoder and an ArgsEncoder for the case class, and each needs a Context in scope.
 */
package besom.api.consul.inputs

import besom.internal.{ArgsEncoder, Encoder}
import besom.types.{Context, Input, Output}

final case class ConfigEntryServiceResolverRedirectArgs private (
  datacenter: Output[Option[String]],
  namespace: Output[Option[String]],
  partition: Output[Option[String]],
  peer: Output[Option[String]],
  samenessGroup: Output[Option[String]],
  service: Output[Option[String]],
  serviceSubset: Output[Option[String]]
)

object ConfigEntryServiceResolverRedirectArgs:
  def apply(
    datacenter: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None,
    peer: Input.Optional[String] = None,
    samenessGroup: Input.Optional[String] = None,
    service: Input.Optional[String] = None,
    serviceSubset: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceResolverRedirectArgs =
    // Every asOptionOutput call passes isSecret = false, so this conversion asks for no secret
    // marking on any of the seven values.
    new ConfigEntryServiceResolverRedirectArgs(
      datacenter = datacenter.asOptionOutput(isSecret = false),
      namespace = namespace.asOptionOutput(isSecret = false),
      partition = partition.asOptionOutput(isSecret = false),
      peer = peer.asOptionOutput(isSecret = false),
      samenessGroup = samenessGroup.asOptionOutput(isSecret = false),
      service = service.asOptionOutput(isSecret = false),
      serviceSubset = serviceSubset.asOptionOutput(isSecret = false)
    )

  given encoder(using Context): besom.types.Encoder[ConfigEntryServiceResolverRedirectArgs] = Encoder.derived[ConfigEntryServiceResolverRedirectArgs]

  given argsEncoder(using Context): besom.types.ArgsEncoder[ConfigEntryServiceResolverRedirectArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverRedirectArgs]
