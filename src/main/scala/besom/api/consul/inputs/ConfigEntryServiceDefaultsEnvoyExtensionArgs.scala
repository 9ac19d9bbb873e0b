/*
 * Packs the optional settings of an Envoy extension, including a string-to-string argument map,
 * into Outputs that the derived encoders turn into provider arguments.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** An Envoy extension of a service. */
final case class ConfigEntryServiceDefaultsEnvoyExtensionArgs private (
  arguments: Output[Option[Map[String, String]]],
  consulVersion: Output[Option[String]],
  envoyVersion: Output[Option[String]],
  name: Output[Option[String]],
  required: Output[Option[Boolean]]
)

object ConfigEntryServiceDefaultsEnvoyExtensionArgs:
  /**
   * Every parameter defaults to None, so apply() with no arguments is valid and yields a record
   * whose fields are all Outputs of None.
   */
  def apply(
    arguments: Input.Optional[Map[String, Input[String]]] = None,
    consulVersion: Input.Optional[String] = None,
    envoyVersion: Input.Optional[String] = None,
    name: Input.Optional[String] = None,
    required: Input.Optional[Boolean] = None
  )(using Context): ConfigEntryServiceDefaultsEnvoyExtensionArgs =
    // The arguments map may hold Output values, and asOptionOutput resolves them into one Output
    // of a plain map.
    new ConfigEntryServiceDefaultsEnvoyExtensionArgs(
      arguments = arguments.asOptionOutput(),
      consulVersion = consulVersion.asOptionOutput(),
      envoyVersion = envoyVersion.asOptionOutput(),
      name = name.asOptionOutput(),
      required = required.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceDefaultsEnvoyExtensionArgs] = Encoder.derived[ConfigEntryServiceDefaultsEnvoyExtensionArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceDefaultsEnvoyExtensionArgs] = ArgsEncoder.derived[ConfigEntryServiceDefaultsEnvoyExtensionArgs]
