/*
 * Holds the shared state of a result collector that is also a Disposable and is typed by its own
 * subclass U. The state is the received items and errors, a latch with a count of one, a timestamp
 * and a done flag.
 */
package o

import io.reactivex.disposables.Disposable as ResultConsumer
import io.reactivex.internal.util.VolatileSizeArrayList
import java.util.concurrent.CountDownLatch

abstract class BaseResultCollector<T, U : BaseResultCollector<T, U>> : ResultConsumer {

    @JvmField
    val items: MutableList<T> = VolatileSizeArrayList()

    @JvmField
    val errors: MutableList<Throwable> = VolatileSizeArrayList()

    @JvmField
    val latch = CountDownLatch(1)

    @JvmField
    var timestamp = 0L

    @JvmField
    var done: Boolean = false

}
