/*
 * Queries Consul network area members through a provider invoke, yielding an Output of the result.
 */
package besom.api.consul

import GetNetworkAreaMembersArgs.given

import GetNetworkAreaMembersResult.given

/** Provides access to Consul Network Area Members */
def getNetworkAreaMembers(using ctx: besom.types.Context)(args: GetNetworkAreaMembersArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetNetworkAreaMembersResult] =
  // The given instances imported above let invoke handle the args and result types.
  ctx.invoke("consul:index/getNetworkAreaMembers:getNetworkAreaMembers", args, opts)
