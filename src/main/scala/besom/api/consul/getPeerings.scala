/*
 * Lists Consul peerings through a provider invoke, returning the result type wrapped in an Output.
 */
package besom.api.consul

import GetPeeringsArgs.given

import GetPeeringsResult.given

def getPeerings(using ctx: besom.types.Context)(args: GetPeeringsArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetPeeringsResult] =
  ctx.invoke("consul:index/getPeerings:getPeerings", args, opts)
