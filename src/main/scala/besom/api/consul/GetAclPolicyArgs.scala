/*
 * Bundles a required name and optional namespace and partition as Output values, built from caller
 * inputs by the companion's apply, with derived encoders that serialize the bundle.
 */
package besom.api.consul

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/**
 * The private constructor means callers go through apply, so every field is already lifted to an
 * Output.
 */
final case class GetAclPolicyArgs private(
  name: Output[String],
  namespace: Output[Option[String]],
  partition: Output[Option[String]]
)

object GetAclPolicyArgs:
  def apply(
    name: Input[String],
    namespace: Input.Optional[String] = None,
    partition: Input.Optional[String] = None
  )(using Context): GetAclPolicyArgs =
    // Optional arguments left at None become Outputs holding None.
    new GetAclPolicyArgs(
      name = name.asOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput()
    )

  given encoder(using Context): Encoder[GetAclPolicyArgs] = besom.internal.Encoder.derived[GetAclPolicyArgs]

  /**
   * Like encoder, derived from the case class fields and needs a Context in scope.
   */
  given argsEncoder(using Context): ArgsEncoder[GetAclPolicyArgs] = besom.internal.ArgsEncoder.derived[GetAclPolicyArgs]
