/*
 * Looks up an ACL role through a context invoke and returns an Output.
 */
package besom.api.consul

def getAclRole(using ctx: besom.types.Context)(args: GetAclRoleArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetAclRoleResult] =
  ctx.invoke("consul:index/getAclRole:getAclRole", args, opts)
