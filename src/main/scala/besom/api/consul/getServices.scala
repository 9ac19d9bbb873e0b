/*
 * Lists Consul services through a provider invoke, taking the Context as a using parameter.
 */
package besom.api.consul

import GetServicesArgs.given

import GetServicesResult.given

def getServices(using ctx: besom.types.Context)(args: GetServicesArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetServicesResult] =
  ctx.invoke("consul:index/getServices:getServices", args, opts)
