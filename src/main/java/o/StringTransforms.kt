package o

/** Text transforms the template engine applies to variable values. */
object StringTransforms {
    fun interface StringTransformer {
        fun transform(text: String): String
    }
}
