package o

import java.io.Closeable

/** Takes the values bound to a statement's parameters, by 1-based index. */
interface StatementBinder : Closeable {
    fun bindBlob(i: Int, value: ByteArray?)
    fun bindDouble(i: Int, value: Double)
    fun bindLong(i: Int, value: Long)
    fun bindNull(i: Int)
    fun bindText(i: Int, value: String?)
}
