/*
 * Sealed root for UI events, which keeps subclasses within this package and module.
 */
package common

sealed class UiEvent
