// Stand-in for Google Play services fitness (com.google.android.gms.fitness.data.DataPoint, DataSet,
// Bucket), which is not served here.
package com.google.android.gms.fitness.data

import java.util.concurrent.TimeUnit

class DataPoint(
    val originalDataSource: DataSource,
    private val startMillis: Long,
    private val endMillis: Long,
    private val values: Map<Field, Number>
) {
    val dataType: DataType
        get() = originalDataSource.dataType!!

    fun getValue(field: Field): Value = Value(values[field] ?: 0)

    fun getStartTime(unit: TimeUnit): Long = unit.convert(startMillis, TimeUnit.MILLISECONDS)

    fun getEndTime(unit: TimeUnit): Long = unit.convert(endMillis, TimeUnit.MILLISECONDS)
}

class DataSet(val dataPoints: List<DataPoint>)

class Bucket(val dataSets: List<DataSet>)
