package besom.api.consul

import besom.types.*
import besom.api.consul.inputs.*

/**
 * The constructor is private, so every instance is built through apply, which turns each argument
 * into an Output field.
 */
final case class AclBindingRuleArgs private(
    /**
     * The name of the auth method for this rule.
     */
    authMethod: Output[String],
    /**
     * The name to bind to the role or service identity.
     */
    bindName: Output[String],
    /**
     * The type of binding rule. Supported types are 'serviceaccount', 'role', 'group', 'templated-policy'.
     */
    bindType: Output[String],
    /**
     * A set of values to bind by bind_type for templated-policy role bindings
     */
    bindVars: Output[Option[AclBindingRuleBindVarsArgs]],
    /**
     * The description of the binding rule.
     */
    description: Output[Option[String]],
    /**
     * The namespace to create the binding rule within.
     */
    namespace: Output[Option[String]],
    /**
     * The partition to create the binding rule within.
     */
    partition: Output[Option[String]],
    /**
     * The expression used for matching a verified identity. If empty, the binding rule will always match.
     */
    selector: Output[Option[String]]
)

object AclBindingRuleArgs:
  /**
   * Only authMethod, bindName and bindType must be given; the rest default to None. The bindType
   * value is not checked here against the listed types.
   */
  def apply(
      /**
       * The name of the auth method for this rule.
       */
      authMethod: Input[String],
      /**
       * The name to bind to the role or service identity.
       */
      bindName: Input[String],
      /**
       * The type of binding rule. Supported types are 'serviceaccount', 'role', 'group', 'templated-policy'.
       */
      bindType: Input[String],
      /**
       * A set of values to bind by bind_type for templated-policy role bindings
       */
      bindVars: Input.Optional[AclBindingRuleBindVarsArgs] = None,
      /**
       * The description of the binding rule.
       */
      description: Input.Optional[String] = None,
      /**
       * The namespace to create the binding rule within.
       */
      namespace: Input.Optional[String] = None,
      /**
       * The partition to create the binding rule within.
       */
      partition: Input.Optional[String] = None,
      /**
       * The expression used for matching a verified identity. If empty, the binding rule will always match.
       */
      selector: Input.Optional[String] = None
  )(using Context): AclBindingRuleArgs =
    // Required inputs become Output[String]; optional ones become Output[Option[...]], so an
    // omitted argument is carried as None.
    new AclBindingRuleArgs(
      authMethod = authMethod.asOutput(),
      bindName = bindName.asOutput(),
      bindType = bindType.asOutput(),
      bindVars = bindVars.asOptionOutput(),
      description = description.asOptionOutput(),
      namespace = namespace.asOptionOutput(),
      partition = partition.asOptionOutput(),
      selector = selector.asOptionOutput()
    )

  /**
   * Both encoders are derived from the case class fields, so adding or renaming a field changes
   * what they encode.
   */
  given encoder(using Context): Encoder[AclBindingRuleArgs] =
    Encoder.derived[AclBindingRuleArgs]
  given argsEncoder(using Context): besom.types.ArgsEncoder[AclBindingRuleArgs] =
    besom.types.ArgsEncoder.derived[AclBindingRuleArgs]
