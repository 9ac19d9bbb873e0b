/*
 * Wraps a namespace and a role as non-secret Output values and derives the encoders that turn this
 * argument pair into its serialized form.
 */
package besom.api.consul

/**
 * The constructor is private, so callers build values through apply, which converts plain Inputs
 * into Outputs.
 */
final case class NamespaceRoleAttachmentArgs private (
  namespace: besom.types.Output[String],
  role: besom.types.Output[String]
)

object NamespaceRoleAttachmentArgs:
  def apply(
    namespace: besom.types.Input[String],
    role: besom.types.Input[String]
  )(using besom.types.Context): NamespaceRoleAttachmentArgs =
    // Both inputs are lifted with isSecret = false, so neither value is marked secret.
    new NamespaceRoleAttachmentArgs(
      namespace = namespace.asOutput(isSecret = false),
      role = role.asOutput(isSecret = false)
    )

  given encoder(using besom.types.Context): besom.types.Encoder[NamespaceRoleAttachmentArgs] = besom.internal.Encoder
    .derived[NamespaceRoleAttachmentArgs]

  given argsEncoder(using besom.types.Context): besom.types.ArgsEncoder[NamespaceRoleAttachmentArgs] = besom.internal.ArgsEncoder
    .derived[NamespaceRoleAttachmentArgs]
