/*
 * Looks up an ACL auth method through a context invoke and returns the result as an Output.
 */
package besom.api.consul

def getAclAuthMethod(using ctx: besom.types.Context)(args: GetAclAuthMethodArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetAclAuthMethodResult] =
  ctx.invoke("consul:index/getAclAuthMethod:getAclAuthMethod", args, opts)
