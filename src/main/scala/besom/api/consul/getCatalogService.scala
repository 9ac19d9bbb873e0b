package besom.api.consul

import GetCatalogServiceArgs.given

import GetCatalogServiceResult.given

/** Reads the instances of a service from the catalog. */
def getCatalogService(using ctx: besom.types.Context)(args: GetCatalogServiceArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetCatalogServiceResult] =
  ctx.invoke("consul:index/getCatalogService:getCatalogService", args, opts)
