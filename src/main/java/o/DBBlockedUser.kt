/*
 * Holds a blocked user's two ids, both defaulting to empty strings.
 */
package o

data class DBBlockedUser(val appEidPid: String = "", val pid: String = "")
