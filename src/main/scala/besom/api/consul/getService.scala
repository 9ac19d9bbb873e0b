/*
 * Fetches a Consul service through a provider invoke whose token names getService.
 */
package besom.api.consul

import GetServiceArgs.given

import GetServiceResult.given

def getService(using ctx: besom.types.Context)(args: GetServiceArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetServiceResult] =
  ctx.invoke("consul:index/getService:getService", args, opts)
