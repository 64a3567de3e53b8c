/*
 * Stores a string value under a key on the object that attributeProvider returns.
 */
package o

suspend fun NoOpSpanEventMapper.addAttribute(key: String, value: String) {
    attributeProvider.provideAttribute().addAttribute(key, value)
}
