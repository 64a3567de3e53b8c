/*
 * Supplies executors and writes packed focus values into a Parcel. Each get() creates a new
 * single-thread executor and returns it wrapped in ManagedExecutor. ParcelWriter encodes a packed
 * Long as a one-byte type code: 0 for none, 1 for primary, 2 for secondary. The float follows only
 * when the type is not none.
 */
package o

import android.os.Parcel
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class ExecutorProvider : Providers.ExecutorSource<Executor> {
    override fun get(): Executor {
        val internal = Executors.newSingleThreadExecutor()
        return ManagedExecutor(internal)
    }

    class ParcelWriter {
        /**
         * The Parcel is taken from Android's Parcel pool when the writer is created, and it can be
         * replaced through this property.
         */
        var parcel: Parcel = Parcel.obtain()

        // Writes a type code, followed by the float value unless the type is none
        fun writeValue(packedLong: Long) {
            val flags = PackedValue.type(packedLong)
            parcel.writeByte(
                when {
                    // Types that match none of the three states are also written as code 0.
                    FocusState.matches(flags, FocusState.none()) -> 0
                    FocusState.matches(flags, FocusState.primary()) -> 1
                    FocusState.matches(flags, FocusState.secondary()) -> 2
                    else -> 0
                }.toByte()
            )
            val valueFloats = PackedValue.type(packedLong)
            if (!FocusState.matches(valueFloats, FocusState.none())) {
                val value = PackedValue.readFloat(packedLong)
                parcel.writeFloat(value)
            }
        }

        companion object {
            internal val instance = ExecutorProvider()
        }
    }
}
