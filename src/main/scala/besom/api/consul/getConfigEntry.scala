/*
 * Invokes the provider's config entry function and returns its decoded result as an Output.
 */
package besom.api.consul

import GetConfigEntryArgs.given

import GetConfigEntryResult.given

/** Reads a configuration entry. */
def getConfigEntry(using ctx: besom.types.Context)(args: GetConfigEntryArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetConfigEntryResult] =
  ctx.invoke("consul:index/getConfigEntry:getConfigEntry", args, opts)
