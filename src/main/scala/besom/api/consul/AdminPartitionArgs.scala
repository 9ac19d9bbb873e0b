/*
 * Holds an admin partition's optional description and name as outputs, built only through apply
 * and serialized by derived encoders.
 */
package besom.api.consul

import besom.types.{Input, Output, Context}

final case class AdminPartitionArgs private (
  description: Output[Option[String]],
  name: Output[Option[String]]
)

object AdminPartitionArgs:
  /**
   * Both inputs default to None and are lifted to non-secret outputs.
   */
  def apply(description: Input.Optional[String] = None, name: Input.Optional[String] = None)(using
    Context
  ): AdminPartitionArgs =
    new AdminPartitionArgs(
      description = description.asOptionOutput(isSecret = false),
      name = name.asOptionOutput(isSecret = false)
    )

  import besom.internal.{Encoder, ArgsEncoder}

  /**
   * Derived from the case class fields; a Context must be in scope.
   */
  given encoder(using Context): besom.types.Encoder[AdminPartitionArgs] = Encoder.derived[AdminPartitionArgs]
  given argsEncoder(using Context): besom.types.ArgsEncoder[AdminPartitionArgs] =
    ArgsEncoder.derived[AdminPartitionArgs]
