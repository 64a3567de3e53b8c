/*
 * Declares a single operation that loads a given URL on a target.
 */
package o

interface UserInfoProvider {

    fun loadUrlOnTarget(url: String)

}
