/*
 * Gathers the query options for a catalog service lookup as optional Outputs and derives their
 * encoders. apply is the only way past the private constructor, and it lifts each Input with
 * asOptionOutput, so any option may be left out and then holds None. The encoders are derived from
 * the field list, so a field added here is picked up by both.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The query options of getCatalogService. */
final case class GetCatalogServiceQueryOptionArgs private (
  allowStale: Output[Option[Boolean]],
  datacenter: Output[Option[String]],
  namespace: Output[Option[String]],
  near: Output[Option[String]],
  nodeMeta: Output[Option[Map[String, String]]],
  partition: Output[Option[String]],
  requireConsistent: Output[Option[Boolean]],
  token: Output[Option[String]],
  waitIndex: Output[Option[Int]],
  waitTime: Output[Option[String]]
)

object GetCatalogServiceQueryOptionArgs:
  /**
   * Every parameter defaults to None; for example, apply() alone gives ten Outputs that all hold
   * None.
   */
  def apply(
    allowStale: Input.Optional[Boolean] = None,
    datacenter: Input.Optional[String] = None,
    namespace: Input.Optional[String] = None,
    near: Input.Optional[String] = None,
    nodeMeta: Input.Optional[Map[String, Input[String]]] = None,
    partition: Input.Optional[String] = None,
    requireConsistent: Input.Optional[Boolean] = None,
    token: Input.Optional[String] = None,
    waitIndex: Input.Optional[Int] = None,
    waitTime: Input.Optional[String] = None
  )(using Context): GetCatalogServiceQueryOptionArgs =
    // Only token is lifted with isSecret = true, which marks it alone as secret.
    new GetCatalogServiceQueryOptionArgs(
      allowStale = allowStale.asOptionOutput(),
      datacenter = datacenter.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      near = near.asOptionOutput(),
      nodeMeta = nodeMeta.asOptionOutput(),
      partition = partition.asOptionOutput(),
      requireConsistent = requireConsistent.asOptionOutput(),
      token = token.asOptionOutput(isSecret = true),
      waitIndex = waitIndex.asOptionOutput(),
      waitTime = waitTime.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetCatalogServiceQueryOptionArgs] = Encoder.derived[GetCatalogServiceQueryOptionArgs]
  given argsEncoder(using Context): ArgsEncoder[GetCatalogServiceQueryOptionArgs] = ArgsEncoder.derived[GetCatalogServiceQueryOptionArgs]
