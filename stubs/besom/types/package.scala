// Stand-in for the runtime library's types (the library itself can't be had here).
package besom.types

export besom.internal.{ArgsEncoder, Context, Decoder, Encoder, Input, Output, ResourceDecoder}

type URN = String
type ResourceId = String
/** A resource's type token, `<package>:<module>/<name>:<Name>`. */
type ResourceType = String
