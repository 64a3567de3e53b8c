/*
 * A SpecificationComputer for a value that has already failed a check. Further checks return the
 * same object, so the failure persists through a chain. read then acts by mode: STRICT throws an
 * exception built at construction, LOG sends a message through the FailureLogger and returns null,
 * and QUIET returns null. The exception's stack trace is trimmed and rebuilt into an array whose
 * type comes from a name computed from a byte table.
 */
package o

import androidx.window.core.SpecificationComputer

internal class FailedSpecification<T : Any>(
    private val value: T,
    private val tag: String,
    private val detail: String,
    private val logger: FailureLogger,
    private val mode: androidx.window.core.SpecificationComputer.VerificationMode,
) : SpecificationComputer<T>() {

    /**
     * Built eagerly, so its stack trace shows where this object was created rather than where read
     * is called.
     */
    private val exception = createException()

    private fun createException(): androidx.window.core.WindowStrictModeException {
        val e = androidx.window.core.WindowStrictModeException(read(value, detail))
        @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN", "UNCHECKED_CAST")
        val trimmed = e.stackTrace.drop(2) as java.util.Collection<StackTraceElement>
        // The array type is resolved from the encoded class name
        val emptyArray = java.lang.reflect.Array.newInstance(Class.forName(decodeArrayClassName()), 0) as Array<StackTraceElement>
        e.stackTrace = trimmed.toArray(emptyArray)
        return e
    }

    /**
     * Ignores name and predicate and returns this object, so a failed value never passes a later
     * check.
     */
    override fun IconCompatParcelizer(name: String, predicate: (T) -> Boolean): SpecificationComputer<T> {
        return this
    }

    override fun read(): T? {
        return when (mode) {
            androidx.window.core.SpecificationComputer.VerificationMode.STRICT -> throw exception
            androidx.window.core.SpecificationComputer.VerificationMode.LOG -> {
                logger.log(tag, read(value, detail))
                null
            }
            androidx.window.core.SpecificationComputer.VerificationMode.QUIET -> null
        }
    }

    companion object {
        const val LIMIT = 138

        private val ENCODED_ARRAY_TYPE = byteArrayOf(99, 52, -25, -49, -11, 19, -23, -53, 60, -13, 11, -9,
            -59, 35, 31, -21, 0, 6, -25, 28, -19, 0, 0, -34, 37, -9, 6, -10, 7, 4)

        /**
         * The byte at index 16 sets the first character and the length; each following character
         * adds the next table byte plus 2 to the previous one.
         */
        private fun decodeArrayClassName(): String {
            val data = ENCODED_ARRAY_TYPE
            val seed = data[16]
            var value = 106 - seed * 3
            val length = seed * 2 + 27
            var index = (seed - 1).toByte() + 4
            val out = ByteArray(length)
            var pos = 0
            while (true) {
                index++
                out[pos] = value.toByte()
                if (pos == length - 1) {
                    break
                }
                pos++
                value += data[index] + 2
            }
            return String(out, Charsets.ISO_8859_1)
        }
    }
}
