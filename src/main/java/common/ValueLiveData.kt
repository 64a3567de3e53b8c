package common

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** A value its owner sets and others observe: [store] on the main thread, [publish] from any thread (at once on the main thread). */
class ValueLiveData<T> : MutableLiveData<T>() {
    fun store(value: T) = setValue(value)

    fun publish(value: T) = if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
}
