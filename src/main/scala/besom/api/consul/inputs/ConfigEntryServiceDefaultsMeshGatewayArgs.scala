/*
 * Holds a mesh gateway mode as an Output and gives derived encoders for it; apply lifts a plain
 * Input into that Output.
 */
package besom.api.consul.inputs

import besom.types.*
import besom.internal.*

final case class ConfigEntryServiceDefaultsMeshGatewayArgs private(
  /**
   * The mode of the mesh gateway.
   */
  mode: Output[String]
)

object ConfigEntryServiceDefaultsMeshGatewayArgs:
  /**
   * @param mode
   *   The mode of the mesh gateway.
   */
  def apply(mode: Input[String])(using Context): ConfigEntryServiceDefaultsMeshGatewayArgs =
    // The constructor is private, so mode reaches the field only after apply converts it with
    // asOutput.
    new ConfigEntryServiceDefaultsMeshGatewayArgs(
      mode = mode.asOutput()
    )

  /**
   * Both givens need a Context in scope and derive their encoding from the case class fields.
   */
  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsMeshGatewayArgs] =
    Encoder.derived[ConfigEntryServiceDefaultsMeshGatewayArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsMeshGatewayArgs] =
    ArgsEncoder.derived[ConfigEntryServiceDefaultsMeshGatewayArgs]
