package o

import com.prirero.android.models.ds.SourceLoader

/**
 * The argument is ignored; each call marks this loader consumed.
 */
fun SourceLoader.markConsumedAction(): suspend (Any?) -> Unit = {
    markConsumed()
}
