// Stand-in for the base of common/PendingActionCount.kt and common/PendingErrorCount.kt (library type, not served);
// they use none of its members.
package common

abstract class ViewId
