/*
 * Looks up a Consul peering by invoking the provider function named in the token string.
 */
package besom.api.consul

import GetPeeringArgs.given

import GetPeeringResult.given

def getPeering(using ctx: besom.types.Context)(args: GetPeeringArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetPeeringResult] =
  ctx.invoke("consul:index/getPeering:getPeering", args, opts)
