/*
 * Looks up an ACL token through a context invoke and returns an Output.
 */
package besom.api.consul

def getAclToken(using ctx: besom.types.Context)(args: GetAclTokenArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetAclTokenResult] =
  ctx.invoke("consul:index/getAclToken:getAclToken", args, opts)
