package o

import com.prirero.android.domain.model.livestream.LiveStreamRepositoryObject
import com.prirero.android.models.result.NetworkResult

import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

interface LiveStreamRepository {
    fun liveStream(): StateFlow<LiveStreamRepositoryObject?>
    fun loadingEvents(): SharedFlow<Boolean>
    fun updateEvents(): SharedFlow<Boolean>

    fun refresh(): Unit

    fun select(string: String?): Unit
    
    suspend fun update(id: String, result: Boolean): NetworkResult<*>

    suspend fun updateAll(ids: List<String>): NetworkResult<*>
}
