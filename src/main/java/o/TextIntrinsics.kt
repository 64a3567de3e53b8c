/*
 * Exposes a text layout's height, its direction and its first baseline position.
 */
package o

interface TextIntrinsics {
    val height: Float
    val isLtr: Boolean
    val firstBaseline: Float
}
