/*
 * Looks up an ACL policy through a context invoke and returns the result as an Output.
 */
package besom.api.consul

def getAclPolicy(using ctx: besom.types.Context)(args: GetAclPolicyArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetAclPolicyResult] =
  ctx.invoke("consul:index/getAclPolicy:getAclPolicy", args, opts)
