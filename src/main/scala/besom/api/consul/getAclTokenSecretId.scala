package besom.api.consul

import GetAclTokenSecretIdArgs.given

import GetAclTokenSecretIdResult.given

/** Reads the secret of an ACL token, encrypted when a PGP key is given. */
def getAclTokenSecretId(using ctx: besom.types.Context)(args: GetAclTokenSecretIdArgs, opts: besom.InvokeOptions = besom.InvokeOptions()): besom.types.Output[GetAclTokenSecretIdResult] =
  ctx.invoke("consul:index/getAclTokenSecretId:getAclTokenSecretId", args, opts)
