/*
 * Closed set of three singleton cases that a when can match exhaustively.
 */
package o

internal sealed class ActionSchemaType {
  internal object First : ActionSchemaType()
  internal object Second : ActionSchemaType()
  internal object Third : ActionSchemaType()
}
