/*
 * Holds the JWT login settings read back from provider configuration, with a JSON format and a
 * decoder that build it. Extension methods lift each field out of an Output, either of a record or
 * of an optional record.
 */
package besom.api.consul.config.outputs

/** The JWT auth method login that exchanges a bearer token for a Consul token. */
final case class AuthJwt private(
  authMethod: String,
  bearerToken: Option[String],
  meta: Option[Map[String, String]],
  useTerraformCloudWorkloadIdentity: Option[Boolean]
)
object AuthJwt:
  /**
   * The JSON format is derived by jsonFormatN from the four case class fields.
   */
  given besom.json.JsonFormat[AuthJwt] = besom.internal.CodegenProtocol.jsonFormatN

  given decoder(using besom.types.Context): besom.types.Decoder[AuthJwt] =
    besom.internal.Decoder.derived[AuthJwt]

  given outputOps: {} with
    extension (output: besom.types.Output[AuthJwt])
      def authMethod: besom.types.Output[String] = output.map(_.authMethod)
      def bearerToken: besom.types.Output[Option[String]] = output.map(_.bearerToken)
      def meta: besom.types.Output[Option[Map[String, String]]] = output.map(_.meta)
      def useTerraformCloudWorkloadIdentity: besom.types.Output[Option[Boolean]] = output.map(_.useTerraformCloudWorkloadIdentity)

  given optionOutputOps: {} with
    extension (output: besom.types.Output[Option[AuthJwt]])
      def authMethod: besom.types.Output[Option[String]] = output.map(_.map(_.authMethod))
      /**
       * flatMap merges a missing record and a missing bearer token into one None, while authMethod
       * uses map because it is required.
       */
      def bearerToken: besom.types.Output[Option[String]] = output.map(_.flatMap(_.bearerToken))
      def meta: besom.types.Output[Option[Map[String, String]]] = output.map(_.flatMap(_.meta))
      def useTerraformCloudWorkloadIdentity: besom.types.Output[Option[Boolean]] = output.map(_.flatMap(_.useTerraformCloudWorkloadIdentity))
