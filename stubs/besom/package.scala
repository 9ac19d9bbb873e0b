// Stand-in for the runtime library's top-level names (the library itself can't be had here).
package besom

export besom.internal.{ArgsEncoder, Context, CustomResource, Decoder, Encoder, Input, Output, ResourceCompanion}

/** Options of a custom resource; the Consul files set none. */
final case class CustomResourceOptions()

/** Options of a function call; the Consul files set none. */
final case class InvokeOptions()

object ResourceOptsVariant:
  /** Given to a resource's options while they are built, so they are built as custom-resource options. */
  sealed trait Custom
  case object Custom extends Custom
