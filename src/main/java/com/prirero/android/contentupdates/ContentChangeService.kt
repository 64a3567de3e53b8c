package com.prirero.android.contentupdates

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/** The events server's document changes of one event, after a change number. */
interface ContentChangeService {

    /** Answers {"changes": [{"seq", "_id", "fp_type", …}], "last": <highest change number>}. */
    @GET("api/v1/eid/{eid}/changes")
    suspend fun changes(
            @Path("eid") eid: String,
            @Header("X-Auth-Key") authKey: String,
            @Query("since") since: Long
    ): Map<String, Any?>
}
