/*
 * Describes how a permission matches HTTP requests: by header records, methods, and exact, prefix
 * or regex paths, each an optional Output. The permission record holds a list of these.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** The HTTP requests that a permission matches. */
final case class ConfigEntryServiceIntentionsSourcePermissionHttpArgs private (
  headers: Output[Option[List[ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs]]],
  methods: Output[Option[List[String]]],
  pathExact: Output[Option[String]],
  pathPrefix: Output[Option[String]],
  pathRegex: Output[Option[String]]
)

object ConfigEntryServiceIntentionsSourcePermissionHttpArgs:
  /**
   * All five matchers default to None, and apply does not stop several path forms from being set
   * together, so that choice is left to the provider.
   */
  def apply(
    headers: Input.Optional[List[Input[ConfigEntryServiceIntentionsSourcePermissionHttpHeaderArgs]]] = None,
    methods: Input.Optional[List[Input[String]]] = None,
    pathExact: Input.Optional[String] = None,
    pathPrefix: Input.Optional[String] = None,
    pathRegex: Input.Optional[String] = None
  )(using Context): ConfigEntryServiceIntentionsSourcePermissionHttpArgs =
    // The methods and headers lists of Inputs are each gathered into one Output.
    new ConfigEntryServiceIntentionsSourcePermissionHttpArgs(
      headers = headers.asOptionOutput(),
      methods = methods.asOptionOutput(),
      pathExact = pathExact.asOptionOutput(),
      pathPrefix = pathPrefix.asOptionOutput(),
      pathRegex = pathRegex.asOptionOutput()
    )

  given encoder(using Context): Encoder[ConfigEntryServiceIntentionsSourcePermissionHttpArgs] = Encoder.derived[ConfigEntryServiceIntentionsSourcePermissionHttpArgs]
  given argsEncoder(using Context): ArgsEncoder[ConfigEntryServiceIntentionsSourcePermissionHttpArgs] = ArgsEncoder.derived[ConfigEntryServiceIntentionsSourcePermissionHttpArgs]
