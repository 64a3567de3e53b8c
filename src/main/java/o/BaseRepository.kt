package o

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The base of the app's repositories: their requests and reads run on [ioDispatcher]. */
abstract class BaseRepository {
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
}
