// Stand-in for Google Play services fitness (com.google.android.gms.fitness.data.DataSource), which is
// not served here.
package com.google.android.gms.fitness.data

class DataSource private constructor(
    val dataType: DataType?,
    val streamName: String
) {
    /** Kind and app package are taken and not kept: nothing reads them. */
    class Builder {
        private var dataType: DataType? = null
        private var streamName = ""

        fun setDataType(dataType: DataType): Builder = apply { this.dataType = dataType }

        fun setType(type: Int): Builder = this

        fun setStreamName(streamName: String): Builder = apply { this.streamName = streamName }

        fun setAppPackageName(packageName: String): Builder = this

        fun build(): DataSource = DataSource(dataType, streamName)
    }

    companion object {
        const val TYPE_DERIVED = 1
    }
}
