package o

import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper

/**
 * Creates the Jackson ObjectMapper for lazy initialization.
 */
object ObjectMapperInitializer : () -> ObjectMapper {
    /**
     * Each call builds a new mapper; NdkCrashLogRepository wraps it in lazy to share one.
     */
    override fun invoke(): ObjectMapper {
        return jacksonObjectMapper()
    }
}
