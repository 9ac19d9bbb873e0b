/*
 * Queries Consul service health through a provider invoke; the imported givens serve the args and
 * result types.
 */
package besom.api.consul

import GetServiceHealthArgs.given

import GetServiceHealthResult.given

def getServiceHealth(using ctx: besom.types.Context)(args: GetServiceHealthArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetServiceHealthResult] =
  ctx.invoke("consul:index/getServiceHealth:getServiceHealth", args, opts)
