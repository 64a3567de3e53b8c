package o

internal suspend fun NoOpSpanEventMapper.getAndReport(str: String, map: Map<String, Any>, z: Boolean): Unit {
    // Any exception from the GET goes to toMilliseconds.write instead of propagating.
    try {
        read("GET", str, null, map, z)
    } catch (e: java.lang.Exception) {
        toMilliseconds.write(e)
    }
}
