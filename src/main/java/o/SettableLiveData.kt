package o

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData with a start value whose update() may be called from any thread. */
class SettableLiveData<T>(initial: T) : MutableLiveData<T>(initial) {

    fun update(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }
}
