/*
 * Fetches Consul nodes through a provider invoke, passing args and opts straight through.
 */
package besom.api.consul

import GetNodesArgs.given

import GetNodesResult.given

def getNodes(using ctx: besom.types.Context)(args: GetNodesArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetNodesResult] =
  ctx.invoke("consul:index/getNodes:getNodes", args, opts)
