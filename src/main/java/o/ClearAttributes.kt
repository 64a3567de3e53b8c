/*
 * Clears the attributes on the object that attributeProvider returns, and returns that call's
 * result.
 */
package o

suspend fun NoOpSpanEventMapper.clearAttributes() =
    attributeProvider.provideAttribute().clearAttributes()
