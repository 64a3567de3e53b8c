/*
 * Provides a single ViewId object with no members of its own.
 */
package common

object PendingActionCount : ViewId()
