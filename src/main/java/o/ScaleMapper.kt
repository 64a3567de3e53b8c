/*
 * Declares four Int-to-Int mappings and an untyped mapper object.
 */
package o

interface ScaleMapper {
    val mapper: Any

    fun mapWidth(value: Int): Int
    fun mapHeight(value: Int): Int
    fun mapSize(value: Int): Int
    fun mapOffset(value: Int): Int
}
