package common

import androidx.lifecycle.MutableLiveData

/** A value its owner sets and others observe: [store] on the main thread, [publish] from any thread. */
class ValueLiveData<T> : MutableLiveData<T>() {
    fun store(value: T) = setValue(value)

    fun publish(value: T) = postValue(value)
}
