// Stand-in for Google Play services fitness (com.google.android.gms.fitness.request.DataReadRequest),
// which is not served here.
package com.google.android.gms.fitness.request

import com.google.android.gms.fitness.data.DataSource
import com.google.android.gms.fitness.data.DataType
import java.util.concurrent.TimeUnit

class DataReadRequest private constructor(
    val dataSource: DataSource?,
    val dataType: DataType?,
    val bucketMillis: Long,
    val startMillis: Long,
    val endMillis: Long
) {
    class Builder {
        private var dataSource: DataSource? = null
        private var dataType: DataType? = null
        private var bucketMillis = 0L
        private var startMillis = 0L
        private var endMillis = 0L

        fun aggregate(dataSource: DataSource, outputType: DataType): Builder = apply {
            this.dataSource = dataSource
            dataType = outputType
        }

        fun bucketByTime(duration: Int, unit: TimeUnit): Builder =
            apply { bucketMillis = unit.toMillis(duration.toLong()) }

        fun setTimeRange(start: Long, end: Long, unit: TimeUnit): Builder = apply {
            startMillis = unit.toMillis(start)
            endMillis = unit.toMillis(end)
        }

        fun build(): DataReadRequest =
            DataReadRequest(dataSource, dataType, bucketMillis, startMillis, endMillis)
    }
}
