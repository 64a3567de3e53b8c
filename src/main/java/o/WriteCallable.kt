package o

import java.util.concurrent.Callable

class WriteCallable(private val holder: ValueHolder) : Callable<Any?> {
    override fun call(): Any? {
        return holder.source.get()
    }
}
