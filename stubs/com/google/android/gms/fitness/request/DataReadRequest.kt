// Stand-in for Google Play services fitness (com.google.android.gms.fitness.request.DataReadRequest),
// which is not served here.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    val dataType: DataType?,
    val startMillis: Long,
    val endMillis: Long
) {
    /** The source and the buckets are taken and not kept: reads sum the points in the range all the same. */
    class Builder {
        private var dataType: DataType? = null
        private var startMillis = 0L
        private var endMillis = 0L

        fun aggregate(dataSource: DataSource, outputType: DataType): Builder = apply { dataType = outputType }

        fun bucketByTime(duration: Int, unit: TimeUnit): Builder = this

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            startMillis = unit.toMillis(start)
            endMillis = unit.toMillis(end)
        }

        fun build(): DataReadRequest =
            DataReadRequest(dataType, startMillis, endMillis)
    }
}
