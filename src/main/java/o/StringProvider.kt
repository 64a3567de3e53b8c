package o

interface StringProvider {
    fun render(template: String, params: Map<String, Any?>): String
    fun update(params: Map<String, Any?>)
    fun resolve(key: String): String
    fun resolve(key: String, params: Map<String, Any?>): String
    fun transform(locale: String, offset: String, groupingSize: Map<String, Any?>): String
    fun transform(locale: String, vararg params: Any?): String
    fun params(): Map<String, Any?>
    fun read(resourcePath: String): String
    fun write(content: String): String
    fun write(groupingSize: String, groupingSize2: String): String
    fun write(params: Map<String, Any?>, flag: Boolean): String
}
