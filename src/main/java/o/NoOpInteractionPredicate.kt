/*
 * Declares the read operations of a buffered byte source on top of okio's Source and NIO's
 * ReadableByteChannel. An implementation can therefore be read through these calls, through the
 * channel interface, or through the InputStream that inputStream() returns. Several reads come as
 * overload pairs, such as readFully, readString, readLine, readByteString and readByteArray, with
 * and without a count, limit or charset argument.
 */
package o

import okio.Options as SelectOptions
import okio.Buffer as DataBuffer
import okio.Source as DataSource
import java.io.IOException
import java.io.InputStream
import java.nio.channels.ReadableByteChannel
import java.nio.charset.Charset
import okio.ByteString

/** A readable source of bytes with buffered read operations. */
interface NoOpInteractionPredicate : DataSource, ReadableByteChannel {
	@Throws(IOException::class)
	fun readFully(sink: ByteArray)

	fun buffer(): DataBuffer

	@Throws(IOException::class)
	fun require(byteCount: Long)

	@Throws(IOException::class)
	fun exhausted(): Boolean

	@Throws(IOException::class)
	fun request(byteCount: Long): Boolean

	@Throws(IOException::class)
	fun read(sink: ByteArray): Int

	@Throws(IOException::class)
	fun readString(byteCount: Long): String

	@Throws(IOException::class)
	fun readFully(sink: DataBuffer, byteCount: Long)

	@Throws(IOException::class)
	fun rangeEquals(offset: Long, bytes: ByteString): Boolean

	/**
	 * Returns this same interface type, so the result supports every call declared here.
	 */
	fun peek(): NoOpInteractionPredicate

	@Throws(IOException::class)
	fun skip(byteCount: Long)

	fun inputStream(): InputStream

	@Throws(IOException::class)
	fun readByte(): Byte

	@Throws(IOException::class)
	fun readByteString(): ByteString

	@Throws(IOException::class)
	fun readShort(): Short

	@Throws(IOException::class)
	fun readLong(): Long

	@Throws(IOException::class)
	fun readByteArray(): ByteArray

	@Throws(IOException::class)
	fun readLongLe(): Long

	@Throws(IOException::class)
	fun readInt(): Int

	@Throws(IOException::class)
	fun readIntLe(): Int

	@Throws(IOException::class)
	fun readDecimalLong(): Long

	@Throws(IOException::class)
	fun readShortLe(): Short

	@Throws(IOException::class)
	fun readHexLong(): Long

	@Throws(IOException::class)
	fun readByteString(byteCount: Long): ByteString

	@Throws(IOException::class)
	fun readLine(): String

	@Throws(IOException::class)
	fun select(options: SelectOptions): Int

	@Throws(IOException::class)
	fun readLine(limit: Long): String

	@Throws(IOException::class)
	fun readString(charset: Charset): String

	@Throws(IOException::class)
	fun readAll(sink: DatadogDatabaseErrorHandler): Long

	@Throws(IOException::class)
	fun readByteArray(byteCount: Long): ByteArray
}
