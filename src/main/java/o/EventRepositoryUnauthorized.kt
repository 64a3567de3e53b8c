package o

import java.io.IOException
import kotlin.jvm.internal.Ref

// Reports an HTTP 401 failure to the callback and clears the flag
internal class EventRepositoryUnauthorized(private val callback: (IOException, Int) -> Unit, private val flag: Ref.BooleanRef) : Function0<Unit> {
    override fun invoke() {
        // The 401 status is passed to the callback with an IOException whose message is "{}".
        callback(IOException("{}"), 401)
        flag.element = false
    }
}
