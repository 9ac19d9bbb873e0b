package besom.api.consul.config.inputs

import besom.types.{Input, Context, Output}

/** The authentication configuration for common auth methods provided by Consul. When used will exchange the JWT token
  * for a Consul token.
  */
final case class AuthJwtArgs private (
  authMethod: Output[String],
  bearerToken: Output[Option[String]],
  meta: Output[Option[Map[String, String]]],
  /** Use Terraform Cloud workload identity as the bearer token to authenticate with Consul.
    */
  useTerraformCloudWorkloadIdentity: Output[Option[Boolean]]
)

object AuthJwtArgs:
  /** The authentication configuration for common auth methods provided by Consul. When used will exchange the JWT
    * token for a Consul token.
    *
    * @param bearerToken
    *   The bearer token presented to the auth method when logging in to Consul. The field cannot be used in conjunction
    *   with `use_terraform_cloud_workload_identity`.
    * @param meta
    *   The optional map of metadata that Consul associates with the token.
    * @param useTerraformCloudWorkloadIdentity
    *   Use Terraform Cloud workload identity as the bearer token to authenticate with Consul.
    */
  def apply(
    authMethod: Input[String],
    bearerToken: Input.Optional[String] = None,
    meta: Input.Optional[Map[String, Input[String]]] = None,
    useTerraformCloudWorkloadIdentity: Input.Optional[Boolean] = None
  )(using Context): AuthJwtArgs =
    // The constructor is private, so this is the only way to build the args. Omitted optional
    // inputs become Outputs holding None, and the per-entry inputs of meta are gathered into one
    // Output of a plain string map.
    new AuthJwtArgs(
      authMethod = authMethod.asOutput(),
      bearerToken = bearerToken.asOptionOutput(isSecret = true),
      meta = meta.asOptionOutput(),
      useTerraformCloudWorkloadIdentity = useTerraformCloudWorkloadIdentity.asOptionOutput()
    )

  import besom.internal.{Encoder, ArgsEncoder}
  import besom.internal.Encoder.{*, given}
  /**
   * Both encoders are derived from the case class fields, so adding or renaming a field changes
   * what gets encoded with no edit here.
   */
  given encoder(using Context): Encoder[AuthJwtArgs] = Encoder.derived[AuthJwtArgs]
  given argsEncoder(using Context): ArgsEncoder[AuthJwtArgs] = ArgsEncoder.derived[AuthJwtArgs]
