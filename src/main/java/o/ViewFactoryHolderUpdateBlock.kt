/*
 * Declares a single factory method that builds an UpdateBlockNode from a string.
 */
package o

interface ViewFactoryHolderUpdateBlock {
    fun create(str: String): UpdateBlockNode
}
