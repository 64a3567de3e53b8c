// Stand-in for the base of o/PathHolder.kt (library type, not served); PathHolder uses none of its members.
package o

abstract class BaseHolder
