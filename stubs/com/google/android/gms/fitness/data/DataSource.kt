// Stand-in for Google Play services fitness (com.google.android.gms.fitness.data.DataSource), which is
// not served here.
package com.google.android.gms.fitness.data

class DataSource private constructor(
    val dataType: DataType?,
    val type: Int,
    val streamName: String,
    val appPackageName: String?
) {
    class Builder {
        private var dataType: DataType? = null
        private var type = TYPE_RAW
        private var streamName = ""
        private var appPackageName: String? = null

        fun setDataType(dataType: DataType): Builder = apply { this.dataType = dataType }

        fun setType(type: Int): Builder = apply { this.type = type }

        fun setStreamName(streamName: String): Builder = apply { this.streamName = streamName }

        fun setAppPackageName(packageName: String): Builder =
            apply { appPackageName = packageName }

        fun build(): DataSource = DataSource(dataType, type, streamName, appPackageName)
    }

    companion object {
        const val TYPE_RAW = 0
        const val TYPE_DERIVED = 1
    }
}
