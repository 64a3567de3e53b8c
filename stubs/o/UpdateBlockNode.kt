// Stand-in for the node that o/ViewFactoryHolderUpdateBlock.kt creates (library type, not served).
package o

interface UpdateBlockNode
