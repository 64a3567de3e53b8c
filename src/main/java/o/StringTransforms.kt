package o

/** Text transforms the template engine applies to variable values. */
object StringTransforms {
    fun interface StringTransformer {
        fun transform(text: String): String

        fun escape(text: String): String = transform(text)
    }
}
