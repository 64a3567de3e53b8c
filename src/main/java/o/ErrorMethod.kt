/*
 * Four singleton cases; being sealed, every when over them can be exhaustive.
 */
package o

sealed class ErrorMethod {
  object First : ErrorMethod()

  object Second : ErrorMethod()

  object Third : ErrorMethod()

  object Fourth : ErrorMethod()
}
