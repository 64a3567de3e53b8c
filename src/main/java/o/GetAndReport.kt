package o

import common.Logger

internal suspend fun NoOpSpanEventMapper.getAndReport(str: String, map: Map<String, Any>, z: Boolean): Unit {
    // Any exception from the GET is logged instead of propagating.
    try {
        read("GET", str, null, map, z)
    } catch (e: java.lang.Exception) {
        Logger.log(e)
    }
}
