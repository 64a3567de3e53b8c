/*
 * Converts untyped Any? values into Boolean, Float, Long, Int, String, List and Map. The nullable
 * as* methods return null for null input and for input they cannot convert, logging the failure
 * through Logger. The overloads with a default return that default in both cases instead. Float,
 * Long and Int conversions go through the private parseFloat and parseLong, whose
 * NumberFormatException the public methods catch. The list and map conversions are unchecked
 * generic casts, so element, key and value types are not verified.
 */
package com.prirero.android.helpers

import common.Logger

class CouchTyper {

    /**
     * Chooses whether asMap logs a failed cast (LOG) or returns null silently (SKIP).
     */
    enum class FAIL {
        LOG,
        SKIP
    }

    @JvmField
    var flag: Boolean = false

    companion object {

        private val tag = CouchTyper::class.java.simpleName

        /**
         * Only Boolean and String convert. parseBoolean yields true only for "true" in any case,
         * so "yes" or "1" gives false, not null, while a Number such as 1 is logged and gives
         * null.
         */
        @JvmStatic
        fun asBoolean(raw: Any?): Boolean? {
            if (raw == null) {
                return null
            }

            if (raw is Boolean) {
                return raw
            } else if (raw is String) {
                return java.lang.Boolean.parseBoolean(raw)
            } else {
                Logger.log(tag, "Can't convert raw object to Boolean : $raw")
                return null
            }
        }

        /**
         * The default applies to null and to types other than Boolean and String; a String never
         * reaches it, since parseBoolean always returns a value.
         */
        @JvmStatic
        fun asBoolean(raw: Any?, default: Boolean): Boolean {
            val result = asBoolean(raw)

            return result ?: default
        }

        /** [raw] as a Boolean; false when it is none. */
        @JvmStatic
        fun getBoolean(raw: Any?): Boolean = asBoolean(raw, false)

        /** [raw] as a Number: numbers as they are, numeric strings parsed, anything else null. */
        @JvmStatic
        fun getNumber(raw: Any?): Number? = when (raw) {
            is Number -> raw
            is String -> raw.toLongOrNull() ?: raw.toDoubleOrNull()
            else -> null
        }

        /**
         * Null returns null without logging; "1.5" gives 1.5f, while "abc" is logged and gives
         * null.
         */
        @JvmStatic
        fun asFloat(raw: Any?): Float? {
            if (raw == null) {
                return null
            }

            try {
                return parseFloat(raw)
            } catch (e: NumberFormatException) {
                Logger.log(tag, "Can't convert raw object to Float : $raw", e)
                return null
            }

        }

        /**
         * The default is fixed at 1.0F, so null and "abc" both give 1.0F.
         */
        @JvmStatic
        fun asFloatOrDefault(raw: Any?): Float {
            val default = 1.0F
            if (raw == null) {
                return default
            }

            try {
                return parseFloat(raw)
            } catch (e: NumberFormatException) {
                Logger.log(tag, "Can't convert raw object to float : $raw; use default value: $default", e)
                return default
            }

        }

        /**
         * @param raw object to parse to float. Can be a Number or a String.
         * @return parsed float
         * @throws NumberFormatException if parameter can't be converted to float.
         */
        @Throws(NumberFormatException::class)
        private fun parseFloat(raw: Any?): Float {
            if (raw == null) {
                throw NumberFormatException("Object to parse is null")
            } else if (raw is Number) {
                // Large Long or Double values can lose precision when narrowed to Float.
                return raw.toFloat()
            } else if (raw is String) {
                return raw.toFloat()
            } else {
                throw NumberFormatException("Raw object can't be converted to float: $raw")
            }
        }

        /**
         * @param raw object to parse to long. Can be a Number or a String.
         * @return parsed long
         * @throws NumberFormatException if parameter can't be converted to long.
         */
        @Throws(NumberFormatException::class)
        private fun parseLong(raw: Any?): Long {
            if (raw == null) {
                throw NumberFormatException("Object to parse is null")
            } else if (raw is Number) {
                // Fractions are truncated, so a Double 2.9 becomes 2.
                return raw.toLong()
            } else if (raw is String) {
                // Only integer text parses, so "2.5" throws even though the Double 2.5 would
                // convert to 2.
                return java.lang.Long.parseLong(raw)
            } else {
                throw NumberFormatException("Raw object can't be converted to long: $raw")
            }
        }

        @JvmStatic
        fun asLong(raw: Any?): Long? {
            if (raw == null) {
                return null
            }

            try {
                return parseLong(raw)
            } catch (e: NumberFormatException) {
                Logger.log(tag, "Can't convert raw object to Long : $raw", e)
                return null
            }

        }

        /**
         * Same conversion as asLong(raw), returning default instead of null.
         */
        @JvmStatic
        fun asLong(raw: Any?, default: Long): Long {
            if (raw == null) {
                return default
            }

            try {
                return parseLong(raw)
            } catch (e: NumberFormatException) {
                Logger.log(tag, "Can't convert raw object to long : $raw; use default value: $default", e)
                return default
            }

        }


        @JvmStatic
        fun asInt(raw: Any?): Int? {
            if (raw == null) {
                return null
            }

            try {
                // toInt keeps only the low 32 bits, so 4294967297L becomes 1 with no error or log.
                return parseLong(raw).toInt()
            } catch (e: NumberFormatException) {
                Logger.log(tag, "Can't convert raw object to Integer : $raw", e)
                return null
            }
        }

        @JvmStatic
        fun asInt(raw: Any?, default: Int): Int {
            if (raw == null) {
                return default
            }

            // The same silent 32-bit narrowing applies here; only parse failures fall back to the
            // default.
            try {
                return parseLong(raw).toInt()
            } catch (e: NumberFormatException) {
                Logger.log(tag, "Can't convert raw object to int : $raw; use default value: $default", e)
                return default
            }

        }

        /**
         * Null becomes the empty string; anything else uses its own toString.
         */
        @JvmStatic
        fun asString(raw: Any?): String {
            if (raw == null) {
                return ""
            }

            return raw.toString()

        }

        /**
         * A non-List value is wrapped in a one-element list. Elements are not type-checked, so a
         * wrong T only fails later, as a ClassCastException where an element is used.
         */
        @JvmStatic
        fun <T> asList(raw: Any?): List<T> {
            if (raw == null) {
                return emptyList()
            }

            if (raw is List<*>) {
                return raw as List<T>
            } else {
                return listOf(raw as T)
            }
        }

        /**
         * A List yields its first element, and an empty List throws IndexOutOfBoundsException;
         * null passes through as a null T.
         */
        @JvmStatic
        fun <T> firstOrSelf(raw: Any?): T {
            return if (raw is List<*>) {
                raw[0] as T
            } else {
                raw as T
            }
        }

        /**
         * Because of erasure, the cast checks only that raw is a Map, so a non-Map raises the
         * ClassCastException handled below; keys and values are not checked.
         */
        @JvmStatic
        fun <K, V> asMap(raw: Any?, fail: FAIL): Map<K, V>? {
            if (raw == null) {
                return null
            }

            try {
                return raw as Map<K, V>
            } catch (e: ClassCastException) {
                if (fail == FAIL.LOG)
                    Logger.log(tag, "Can't convert raw object to Map : " + raw, e)
                return null
            }

        }

        /**
         * Always logs a failed cast and turns both null and a failed cast into an empty map.
         */
        @JvmStatic
        fun <K, V> asMapOrEmpty(raw: Any?): Map<K, V> {
            val result = asMap<K, V>(raw, FAIL.LOG)

            return result ?: emptyMap()
        }
    }
}
