/*
 * Queries Consul network segments by invoking the provider function named in the token string,
 * yielding an Output.
 */
package besom.api.consul

import GetNetworkSegmentsArgs.given

import GetNetworkSegmentsResult.given

/** Provides access to Consul Network Segments */
def getNetworkSegments(using ctx: besom.types.Context)(args: GetNetworkSegmentsArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetNetworkSegmentsResult] =
  // Omitting opts passes a default InvokeOptions.
  ctx.invoke("consul:index/getNetworkSegments:getNetworkSegments", args, opts)
