/*
 * Invokes the provider's autopilot health function with the given arguments and options, returning
 * the decoded result as an Output.
 */
package besom.api.consul

import GetAutopilotHealthArgs.given

import GetAutopilotHealthResult.given

/** Reads the Autopilot health of a datacenter. */
def getAutopilotHealth(using ctx: besom.types.Context)(args: GetAutopilotHealthArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetAutopilotHealthResult] =
  ctx.invoke("consul:index/getAutopilotHealth:getAutopilotHealth", args, opts)
