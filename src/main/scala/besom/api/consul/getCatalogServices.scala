/*
 * Invokes the provider's catalog services function and returns its decoded result as an Output.
 */
package besom.api.consul

import GetCatalogServicesArgs.given

import GetCatalogServicesResult.given

/** Reads the services of the catalog. */
def getCatalogServices(using ctx: besom.types.Context)(args: GetCatalogServicesArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetCatalogServicesResult] =
  ctx.invoke("consul:index/getCatalogServices:getCatalogServices", args, opts)
