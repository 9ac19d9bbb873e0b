/*
 * Describes one health check of a service as Outputs and derives encoders for it, including its
 * nested list of headers. apply is the only path past the private constructor: it lifts required
 * Inputs with asOutput and optional ones with asOptionOutput. The derived encoders for the headers
 * field rely on ServiceCheckHeaderArgs having encoders of its own.
 */
package besom.api.consul.inputs

import besom.types.{ArgsEncoder, Context, Encoder, Input, Output}

/** A health check of a service. */
final case class ServiceCheckArgs private (
  checkId: Output[String],
  deregisterCriticalServiceAfter: Output[Option[String]],
  headers: Output[Option[List[ServiceCheckHeaderArgs]]],
  http: Output[Option[String]],
  interval: Output[String],
  method: Output[Option[String]],
  name: Output[String],
  notes: Output[Option[String]],
  status: Output[Option[String]],
  tcp: Output[Option[String]],
  timeout: Output[String],
  tlsSkipVerify: Output[Option[Boolean]]
)

object ServiceCheckArgs:
  /**
   * checkId, interval, name and timeout have no default and must be passed; the other eight
   * default to None.
   */
  def apply(
    checkId: Input[String],
    deregisterCriticalServiceAfter: Input.Optional[String] = None,
    headers: Input.Optional[List[Input[ServiceCheckHeaderArgs]]] = None,
    http: Input.Optional[String] = None,
    interval: Input[String],
    method: Input.Optional[String] = None,
    name: Input[String],
    notes: Input.Optional[String] = None,
    status: Input.Optional[String] = None,
    tcp: Input.Optional[String] = None,
    timeout: Input[String],
    tlsSkipVerify: Input.Optional[Boolean] = None
  )(using Context): ServiceCheckArgs =
    // headers arrives as an optional list of Input[ServiceCheckHeaderArgs] and is stored as
    // Output[Option[List[ServiceCheckHeaderArgs]]].
    new ServiceCheckArgs(
      checkId = checkId.asOutput(),
      deregisterCriticalServiceAfter = deregisterCriticalServiceAfter.asOptionOutput(),
      headers = headers.asOptionOutput(),
      http = http.asOptionOutput(),
      interval = interval.asOutput(),
      method = method.asOptionOutput(),
      name = name.asOutput(),
      notes = notes.asOptionOutput(),
      status = status.asOptionOutput(),
      tcp = tcp.asOptionOutput(),
      timeout = timeout.asOutput(),
      tlsSkipVerify = tlsSkipVerify.asOptionOutput()
    )

  given encoder(using Context): Encoder[ServiceCheckArgs] = Encoder.derived[ServiceCheckArgs]
  given argsEncoder(using Context): ArgsEncoder[ServiceCheckArgs] = ArgsEncoder.derived[ServiceCheckArgs]
