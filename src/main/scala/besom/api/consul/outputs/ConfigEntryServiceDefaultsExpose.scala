/*
 * Holds an optional checks flag and an optional list of exposed paths, and supplies a decoder plus
 * extension methods that read each field through an Output or an Output of an Option.
 */
package besom.api.consul.outputs

final case class ConfigEntryServiceDefaultsExpose private (
  checks: Option[Boolean],
  paths: Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsExposePath]]
)

object ConfigEntryServiceDefaultsExpose:
  import besom.types.Decoder

  given decoder(using besom.types.Context): Decoder[ConfigEntryServiceDefaultsExpose] =
    import besom.internal.NameUnmangler
    import scala.deriving.Mirror
    lazy val labels: List[String] = List("checks", "paths")
    lazy val instances = List(
      summon[Decoder[Option[Boolean]]],
      summon[Decoder[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsExposePath]]]]
    )
    // Labels are unmangled before pairing, and zip matches each label to a decoder by position, so
    // both lists must keep the same field order.
    lazy val nameDecoderPairs = labels.map(NameUnmangler.unmanglePropertyName).zip(instances)
    besom.internal.Decoder.decoderProduct(summon[Mirror.ProductOf[ConfigEntryServiceDefaultsExpose]], nameDecoderPairs)

  given outputOps: AnyRef with
    extension (output: besom.types.Output[ConfigEntryServiceDefaultsExpose])
      def checks: besom.types.Output[Option[Boolean]] = output.map(_.checks)
      def paths: besom.types.Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsExposePath]]] = output.map(_.paths)

  given optionOutputOps: AnyRef with
    extension (output: besom.types.Output[Option[ConfigEntryServiceDefaultsExpose]])
      /**
       * flatMap turns a missing parent value and a missing field into the same None.
       */
      def checks: besom.types.Output[Option[Boolean]] = output.map(_.flatMap(_.checks))
      def paths: besom.types.Output[Option[List[besom.api.consul.outputs.ConfigEntryServiceDefaultsExposePath]]] = output.map(_.flatMap(_.paths))
