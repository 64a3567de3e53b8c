package com.prirero.android.contentupdates

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

/** The events server's document changes of one event, after a change number. */
interface ContentChangeService {

    /** At `<nodeUrl>/api/v1/eid/<eid>/changes` (the event's node); answers {"changes": [{"seq", "_id", "fp_type", …}], "last": <highest change number>}. */
    @GET
    suspend fun changes(
            @Url url: String,
            @Header("X-Auth-Key") authKey: String,
            @Query("since") since: Long
    ): Map<String, Any?>
}
