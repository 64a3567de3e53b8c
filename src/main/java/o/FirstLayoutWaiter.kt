/*
 * Keeps one value per thread id in a ThreadValueMap held in an AtomicReference. publish finds the
 * calling thread and, under a lock, either overwrites that thread's slot in place or swaps in a
 * map with a new entry. waitForValue reads the current map without locking and returns the calling
 * thread's slot or null. Both get the Thread by resolving a class and a static no-argument method
 * whose names are decoded from encodedBytes, then invoking that method reflectively.
 */
package o

import java.util.concurrent.atomic.AtomicReference

class FirstLayoutWaiter<T> {
    private val readEncodingStyle: AtomicReference<ThreadValueMap> = AtomicReference(ThreadValueMapFactory.create())
    private val parcelable = Any()

    /**
     * Stores [result] for the current thread.
     */
    fun publish(result: T) {
        // Failures are rethrown as their cause when there is one, so an exception from the invoked
        // method surfaces instead of its reflective wrapper.
        val currentThread = try {
            val classKey = encodedBytes[15]
            val className = arrayOfNulls<Any>(1)
            decode((classKey - 1).toByte(), classKey, classKey, className)
            val targetClass = Class.forName(className[0] as String)
            val methodKey = encodedBytes[15]
            val methodSecond = (methodKey - 1).toByte()
            val methodName = arrayOfNulls<Any>(1)
            decode(methodKey, methodSecond, methodSecond, methodName)
            targetClass.getMethod(methodName[0] as String).invoke(null) as Thread
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val currentThreadId: Long = currentThread.id
        var found = false
        // Writers share this lock so each new entry builds on the latest map; readers never take
        // it.
        synchronized(parcelable) {
            val current: ThreadValueMap = readEncodingStyle.get()
            val index = current.indexOf(currentThreadId)
            if (index >= 0) {
                // An existing slot is overwritten in the shared values array, so readers already
                // holding this map see it.
                current.values[index] = result
                found = true
            }
            if (!found) {
                // A new thread's entry replaces the whole map through the reference.
                readEncodingStyle.set(current.withEntry(currentThreadId, result))
            }
        }
    }

    /**
     * Returns the value stored for the current thread, or null if there is none.
     */
    fun waitForValue(): T? {
        // Read once without the lock, so a publish running at the same time may not be seen.
        val current: ThreadValueMap = readEncodingStyle.get()
        val currentThread = try {
            val classKey = (encodedBytes[15] - 1).toByte()
            val classSecond = encodedBytes[15]
            val className = arrayOfNulls<Any>(1)
            decode(classKey, classSecond, classSecond, className)
            val targetClass = Class.forName(className[0] as String)
            val methodKey = encodedBytes[15]
            val methodSecond = (methodKey - 1).toByte()
            val methodName = arrayOfNulls<Any>(1)
            decode(methodKey, methodSecond, methodSecond, methodName)
            targetClass.getMethod(methodName[0] as String).invoke(null) as Thread
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        val index = current.indexOf(currentThread.id)
        @Suppress("UNCHECKED_CAST")
        return if (index >= 0) current.values[index] as T? else null
    }

    companion object {
        /**
         * Builds a second*3+13 character Latin-1 string: value starts at third*7+99, and each
         * following byte, read from encodedBytes starting at 16-first*12, adds itself plus 2.
         */
        private fun decode(first: Byte, second: Byte, third: Byte, out: Array<Any?>) {
            var value = third * 7 + 99
            val data = encodedBytes
            val length = second * 3 + 13
            var position = 16 - first * 12
            val decoded = ByteArray(length)
            var count: Int
            if (data == null) {
                position++
                count = 0
                value = value + length + 2
            } else {
                count = 0
            }
            while (true) {
                decoded[count] = value.toByte()
                if (++count == length) {
                    // every byte becomes one char with a zero high byte
                    out[0] = String(decoded, Charsets.ISO_8859_1)
                    return
                }
                val next = data[position]
                position++
                value = value + next + 2
            }
        }

        const val CODE = 94
        private var encodedBytes: ByteArray = byteArrayOf(43, -12, 93, -111, 16, -5, -2, -15, 7, 4, -34, 18, 8, -15, -6, 1, -11, 19, -23, -53, 60, -13, 11, -9, -59, 36, 18, 8, -15, -6, 1)
    }
}
