/*
 * Describes failover for one resolver subset: candidate datacenters, namespace, sameness group,
 * service and service subset as optional Outputs, plus an optional list of target records built
 * with their own apply.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** How a service resolver fails over. */
final case class ConfigEntryServiceResolverFailoverArgs private (
  datacenters: Output[Option[List[String]]],
  namespace: Output[Option[String]],
  samenessGroup: Output[Option[String]],
  service: Output[Option[String]],
  serviceSubset: Output[Option[String]],
  subsetName: Output[String],
  targets: Output[Option[List[ConfigEntryServiceResolverFailoverTargetArgs]]]
)

object ConfigEntryServiceResolverFailoverArgs:
  /**
   * subsetName is the only parameter without a default, so it must always be passed, and by name
   * if earlier defaulted parameters are skipped; all the others fall back to None.
   */
  def apply(
    datacenters: Input.Optional[List[Input[String]]] = None,
    namespace: Input.Optional[String] = None,
    samenessGroup: Input.Optional[String] = None,
    service: Input.Optional[String] = None,
    serviceSubset: Input.Optional[String] = None,
    subsetName: Input[String],
    targets: Input.Optional[List[Input[ConfigEntryServiceResolverFailoverTargetArgs]]] = None
  )(using Context): ConfigEntryServiceResolverFailoverArgs =
    // subsetName uses asOutput and the rest use asOptionOutput, matching the field types.
    new ConfigEntryServiceResolverFailoverArgs(
      datacenters = datacenters.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      samenessGroup = samenessGroup.asOptionOutput(),
      service = service.asOptionOutput(),
      serviceSubset = serviceSubset.asOptionOutput(),
      subsetName = subsetName.asOutput(),
      targets = targets.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceResolverFailoverArgs] = Encoder.derived[ConfigEntryServiceResolverFailoverArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceResolverFailoverArgs] = ArgsEncoder.derived[ConfigEntryServiceResolverFailoverArgs]
