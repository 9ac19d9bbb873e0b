package besom.api.consul.inputs

import besom.types.{Input, Output, Context}

/**
 * The constructor is private, so every instance comes from apply, which turns each input into an
 * output.
 */
final case class ProviderAuthJwtArgs private (
  /** The auth method to use for login using the JWT.
    */
  authMethod: Output[String],
  /** The bearer token to present to Consul for the login.
    */
  bearerToken: Output[Option[String]],
  /** Optional metadata fields to set in the token
    */
  meta: Output[Option[Map[String, String]]],
  /** Whether Terraform Cloud workload identity should be used for login.
    */
  useTerraformCloudWorkloadIdentity: Output[Option[Boolean]]
)

object ProviderAuthJwtArgs {

  /**
   * Omitted optional arguments default to None and become outputs holding None.
   */
  def apply(
    /** The auth method to use for login using the JWT.
      */
    authMethod: Input[String],
    /** The bearer token to present to Consul for the login.
      */
    bearerToken: Input.Optional[String] = None,
    /** Optional metadata fields to set in the token
      */
    meta: Input.Optional[Map[String, Input[String]]] = None,
    /** Whether Terraform Cloud workload identity should be used for login.
      */
    useTerraformCloudWorkloadIdentity: Input.Optional[Boolean] = None
  )(using Context): ProviderAuthJwtArgs =
    // The map values may themselves be inputs, but the meta field holds plain strings, so this
    // conversion resolves them into Output[Option[Map[String, String]]].
    new ProviderAuthJwtArgs(
      authMethod = authMethod.asOutput(),
      bearerToken = bearerToken.asOptionOutput(isSecret = true),
      meta = meta.asOptionOutput(),
      useTerraformCloudWorkloadIdentity = useTerraformCloudWorkloadIdentity.asOptionOutput()
    )

  given encoder(using Context): besom.types.Encoder[ProviderAuthJwtArgs] =
    besom.types.Encoder.derived[ProviderAuthJwtArgs]

  /**
   * Both derived encoders need a Context in scope.
   */
  given argsEncoder(using Context): besom.types.ArgsEncoder[ProviderAuthJwtArgs] =
    besom.internal.ArgsEncoder.derived[ProviderAuthJwtArgs]

}
