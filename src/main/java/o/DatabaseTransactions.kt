package o

import androidx.room.RoomDatabase
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

private val encodedBytes: ByteArray? = byteArrayOf(106,-26,-120,97,-7,-1,7,4,-13,9,3,-51,23,16,-13,-39,42,-13,-1,-11,19,-23,-53,60,-13,11,-9,-59,35,36,-8,-1,-17,6,)

/**
 * Runs [block] inside a transaction of [db]. A call made within a running transaction reuses
 * that transaction's dispatcher.
 */
suspend fun <R> withTransaction(
    db: RoomDatabase,
    block: suspend () -> R
): R = withContext(
    coroutineContext[TransactionElement]?.transactionDispatcher ?: createTransactionContext(db)
) {
    // Always present, because the context from withContext above carries either the caller's
    // TransactionElement or a freshly created one.
    val transactionElement = coroutineContext[TransactionElement]!!
    // Counts nested uses of one transaction; the outer finally releases it even when
    // beginTransaction or the block throws.
    transactionElement.referenceCount.incrementAndGet()
    try {
        // Success is marked only after block returns normally, so a throwing block ends the
        // transaction unmarked and it rolls back.
        db.beginTransaction()
        try {
            block.invoke().also {
                db.openHelper.writableDatabase.setTransactionSuccessful()
            }
        } finally {
            db.endTransaction()
        }
    } finally {
        transactionElement.release()
    }
}

/**
 * Creates a [CoroutineContext] for performing database operations within a coroutine transaction.
 *
 * The context is a combination of a dispatcher bound to a thread taken from the transaction
 * executor of [db], a [TransactionElement] holding the [transactionThreadControlJob], and the
 * transaction id thread local of [db].
 */
private suspend fun createTransactionContext(db: RoomDatabase): CoroutineContext {
    // Job that keeps the acquired thread until the transaction is done
    val transactionThreadControlJob = Job()

    // Cancel the control job once the calling coroutine's job completes
    val parentJob = coroutineContext[Job]
    // When the caller's job completes, the control job is cancelled, which frees the held executor
    // thread.
    if (parentJob != null) {
        parentJob.invokeOnCompletion {
            transactionThreadControlJob.cancel()
        }
    }

    val executor = db.transactionExecutor
    // Suspends until an executor thread is running and has handed back its dispatcher.
    val dispatcher = executorDispatcher(executor, transactionThreadControlJob)

    val transactionElement = TransactionElement(transactionThreadControlJob, dispatcher)
    val local = db.suspendingTransactionId
    // Id of this transaction, computed from the control job
    val id = try {
        // The id comes from a reflective static call that takes the control job; decode builds the
        // class and method names.
        val args = arrayOf<Any?>(transactionThreadControlJob)
        val classOffset = (-encodedBytes!![5]).toByte()
        val classBase = (classOffset - 1).toByte()
        val className = arrayOfNulls<Any>(1)
        decode(classOffset.toInt(), classBase.toShort(), classBase.toShort(), className)
        val owner = Class.forName(className[0] as String)
        val methodOffset = (encodedBytes!![5] + 1).toByte()
        val methodBase = (-encodedBytes!![5]).toByte()
        val methodName = arrayOfNulls<Any>(1)
        decode(methodOffset.toInt(), methodBase.toShort(), (methodBase - 1).toByte().toShort(), methodName)
        owner.getMethod(methodName[0] as String, Any::class.java).invoke(null, *args) as Int
    } catch (e: Throwable) {
        // Unwraps the reflection wrapper so the callee's own exception is rethrown.
        throw e.cause ?: e
    }

    // The id is bound to the database's transaction thread local for coroutines in this context.
    return dispatcher + transactionElement + local.asContextElement(id)
}

/**
 * Takes a thread from [executor] and returns the [ContinuationInterceptor] that dispatches
 * onto it. The thread stays taken until [controlJob] completes.
 *
 * @param executor The [Executor] from which to take the thread
 * @param controlJob A job that can be used to terminate a hanging dispatcher
 * Returns The [ContinuationInterceptor] that performs the dispatching from the appropriate thread.
 */
private suspend fun executorDispatcher(
    executor: Executor,
    controlJob: Job
): ContinuationInterceptor {
    return suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation {
            // If the caller is cancelled before the thread starts, the control job is cancelled so
            // the thread does not stay held.
            controlJob.cancel()
        }
        try {
            executor.execute {
                // runBlocking gives the executor thread its own event loop, whose dispatcher is
                // handed to the caller.
                runBlocking {
                    TransactionJoinLambda(continuation, controlJob).run(this)
                }
            }
        } catch (ex: RejectedExecutionException) {
            // A rejecting executor reaches the caller as an IllegalStateException that keeps the
            // rejection as its cause.
            continuation.cancel(
                IllegalStateException(
                    "Unable to acquire a thread to perform " +
                        "the database transaction.",
                    ex
                )
            )
        }
    }
}

/**
 * Builds a string of 16 - 4 * lengthFactor bytes, starting at 106 - base, each next byte adding
 * encodedBytes[offset * 15 + 4 + i] plus 2.
 */
private fun decode(offset: Int, base: Short, lengthFactor: Short, out: Array<Any?>) {
    val data: ByteArray? = encodedBytes
    val length: Int = 16 - lengthFactor * 4
    var value: Int = 106 - base
    var index: Int = offset * 15 + 4
    val result = ByteArray(length)
    var position: Int = -1
    val last: Int = length - 1
    if (data == null) {
        value = index++ + value + 2
    }
    while (true) {
        position++
        result[position] = value.toByte()
        if (position == last) {
            // Each byte becomes one char whose high byte is 0.
            out[0] = java.lang.String(result, 0)
            return
        }
        val delta = data!![index]
        index++
        value = value + delta + 2
    }
}
