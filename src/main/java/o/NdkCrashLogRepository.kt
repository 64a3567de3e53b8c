package o

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import okhttp3.OkHttpClient
import o.NdkNetworkInfoDataWriter as NetworkDataWriter

class NdkCrashLogRepository(
    okHttpClient: OkHttpClient,
    coroutineScope: CoroutineScope,
    context: Context
) {
    /**
     * default writer.
     */
    @JvmField
    val writer: NetworkDataWriter = NetworkDataWriter(context, coroutineScope, okHttpClient)

    /**
     * further writers by key.
     */
    private val writers = HashMap<String, NetworkDataWriter>()

    /**
     * Drops the media URL of every writer and releases its player.
     */
    fun reset() {
        // The default writer is reset as well as every keyed one; on each, the media URL is dropped
        // before the player is released.
        writer.apply {
            mediaUrl = null
            releasePlayer()
        }

        writers.values.forEach {
            it.apply {
                mediaUrl = null
                releasePlayer()
            }
        }
    }

    companion object Provider {
        /**
         * setInstance(null) uninstalls the repository; requireWriter then throws
         * IllegalStateException.
         */
        private var instance: NdkCrashLogRepository? = null

        /**
         * ObjectMapperInitializer runs once, on the first mapper.value access. getMapper returns
         * the Lazy itself.
         */
        private val mapper = lazy(ObjectMapperInitializer)

        @JvmStatic
        fun setInstance(instance: NdkCrashLogRepository?) {
            Provider.instance = instance
        }

        @JvmStatic
        fun getInstance() = instance

        @JvmStatic
        fun getMapper() = mapper

        /**
         * Returns the writer of the installed repository; throws if none is installed.
         */
        @JvmStatic
        fun requireWriter(): NetworkDataWriter = getInstance()?.writer ?: throw IllegalStateException(
            "You have to setup the repository before accessing it " +
                    "using setup(context) method."
        )
    }

}
