/*
 * Holds the fourteen fields of a catalog-service lookup argument as Outputs. The companion's apply
 * builds it from plain or nested Input values, and the derived encoders serialize it.
 */
package besom.api.consul.inputs

import besom.internal.{Input, Output, Context, Encoder}

/**
 * The constructor is private, so apply is the way to build an instance, and every field already
 * holds an Output.
 */
final case class GetCatalogServiceServiceArgs private(
  address: Output[String],
  createIndex: Output[String],
  enableTagOverride: Output[String],
  id: Output[String],
  meta: Output[Map[String, String]],
  modifyIndex: Output[String],
  name: Output[String],
  nodeAddress: Output[String],
  nodeId: Output[String],
  nodeMeta: Output[Map[String, String]],
  nodeName: Output[String],
  port: Output[String],
  taggedAddresses: Output[Map[String, String]],
  tags: Output[List[String]]
)

object GetCatalogServiceServiceArgs:
  def apply(
    address: Input[String],
    createIndex: Input[String],
    enableTagOverride: Input[String],
    id: Input[String],
    meta: Input[Map[String, Input[String]]],
    modifyIndex: Input[String],
    name: Input[String],
    nodeAddress: Input[String],
    nodeId: Input[String],
    nodeMeta: Input[Map[String, Input[String]]],
    nodeName: Input[String],
    port: Input[String],
    taggedAddresses: Input[Map[String, Input[String]]],
    tags: Input[List[Input[String]]]
  )(using Context): GetCatalogServiceServiceArgs =
    // For meta, nodeMeta, taggedAddresses and tags, asOutput also flattens the nested Inputs, so
    // an Input map of Input strings becomes an Output[Map[String, String]].
    new GetCatalogServiceServiceArgs(
      address.asOutput(),
      createIndex.asOutput(),
      enableTagOverride.asOutput(),
      id.asOutput(),
      meta.asOutput(),
      modifyIndex.asOutput(),
      name.asOutput(),
      nodeAddress.asOutput(),
      nodeId.asOutput(),
      nodeMeta.asOutput(),
      nodeName.asOutput(),
      port.asOutput(),
      taggedAddresses.asOutput(),
      tags.asOutput()
    )

  /**
   * Both givens are derived and need a Context in scope to resolve.
   */
  given encoder(using Context): Encoder[GetCatalogServiceServiceArgs] = Encoder.derived
  given argsEncoder(using Context): besom.internal.ArgsEncoder[GetCatalogServiceServiceArgs] = besom.internal.ArgsEncoder.derived
