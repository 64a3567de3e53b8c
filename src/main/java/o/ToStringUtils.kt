package o

import java.util.Arrays

import javax.annotation.CheckForNull

class ToStringUtils {

    class ToStringBuilder private constructor(private val className: String?) {
        private val head = Holder(0)

        @JvmField
        var tail: Holder = head

        constructor(className: String?, b: Byte) : this(className)

        fun addInt(name: String?, value: Int): ToStringBuilder {
            val text = value.toString()
            val valueHolder: Holder = StringValueHolder(0)
            tail.next = valueHolder
            tail = valueHolder
            valueHolder.value = text
            valueHolder.name = name
            return this
        }

        override fun toString(): String {
            val builder = StringBuilder(32).append(className).append('{')
            var separator = ""
            var valueHolder = head.next
            while (valueHolder != null) {
                val value = valueHolder.value
                builder.append(separator)
                separator = ", "
                val name = valueHolder.name
                if (name != null) {
                    builder
                        .append(name)
                        .append('=')
                }
                if (value == null || !value::class.java.isArray) {
                    builder.append(value)
                } else {
                    val text = Arrays.deepToString(arrayOf(value))
                    builder.append(text, 1, text.length - 1)
                }
                valueHolder = valueHolder.next
            }
            builder.append('}')
            return builder.toString()
        }

        fun add(name: String?, @CheckForNull value: Any?): ToStringBuilder {
            val valueHolder = Holder(0)
            tail.next = valueHolder
            tail = valueHolder
            valueHolder.value = value
            valueHolder.name = name
            return this
        }

        internal class StringValueHolder private constructor() : Holder(0) {
            internal constructor(b: Byte) : this()
        }

        open class Holder private constructor() {
            @field:CheckForNull
            @JvmField
            internal var name: String? = null

            @field:CheckForNull
            @JvmField
            var value: Any? = null

            @field:CheckForNull
            @JvmField
            var next: Holder? = null

            constructor(b: Byte) : this()
        }
    }
}
