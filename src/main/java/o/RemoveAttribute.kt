/*
 * Removes one key's entry from the object that attributeProvider returns.
 */
package o

suspend fun NoOpSpanEventMapper.removeAttribute(key: String) {
    attributeProvider.provideAttribute().removeAttribute(key)
}
