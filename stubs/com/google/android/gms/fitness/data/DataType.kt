// Stand-in for Google Play services fitness (com.google.android.gms.fitness.data.DataType, Field,
// Value), which is not served here.
package com.google.android.gms.fitness.data

class DataType private constructor(val name: String, private val scopeGroup: String, vararg fields: Field) {

    val fields: List<Field> = fields.toList()

    internal fun scope(access: Int): String =
        "https://www.googleapis.com/auth/fitness.$scopeGroup." + if (access == 0) "read" else "write"

    override fun toString(): String = name

    companion object {
        @JvmField
        val TYPE_STEP_COUNT_DELTA = DataType("com.google.step_count.delta", "activity", Field.FIELD_STEPS)

        @JvmField
        val TYPE_DISTANCE_DELTA = DataType("com.google.distance.delta", "location", Field.FIELD_DISTANCE)

        @JvmField
        val AGGREGATE_STEP_COUNT_DELTA = TYPE_STEP_COUNT_DELTA
    }
}

class Field private constructor() {
    companion object {
        @JvmField
        val FIELD_STEPS = Field()

        @JvmField
        val FIELD_DISTANCE = Field()
    }
}

class Value internal constructor(private val value: Number) {
    /**
     * Truncates any number here (12.7 gives 12), while Google Fit's asInt throws
     * IllegalStateException on a value not in int format.
     */
    fun asInt(): Int = value.toInt()
}
