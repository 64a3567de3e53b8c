/*
 * Returns the current item's write() result, or null without a current item.
 */
package o

internal class CountSupplier(
    private val payload: PayloadState,
) : () -> Int? {
    override fun invoke(): Int? =
        payload.currentItem()?.write()
}
