package o

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** LiveData that a coroutine on any thread gives its results to. */
class ResultLiveData<T> : MutableLiveData<T>() {
    fun update(result: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            value = result
        } else {
            postValue(result)
        }
    }
}
