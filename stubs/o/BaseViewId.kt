// Stand-in for the base of o/DefaultViewId.kt (library type, not served).
package o

abstract class BaseViewId
