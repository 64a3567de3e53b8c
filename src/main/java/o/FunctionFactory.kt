package o

import com.prirero.android.functions.PrireRoFunction
import common.PrireRoUri

/**
 * Builds the [PrireRoFunction] of a target: a function URI string (`prirero://action?{json}` or
 * any other scheme) or a map with "method" and "params".
 */
object FunctionFactory {

    class Builder internal constructor(private val uri: PrireRoUri) {
        fun build(): PrireRoFunction = uri.toPrireRoFunction()
    }

    @JvmStatic
    fun fromTemplate(target: String?): Builder = fromTemplate(target, false)

    @JvmStatic
    fun fromTemplate(target: String?, beforeStart: Boolean): Builder = Builder(PrireRoUri.parse(target, beforeStart))

    @JvmStatic
    fun fromMap(map: Map<*, *>): Builder = Builder(PrireRoUri.fromMap(map))

    @JvmStatic
    fun createFunction(target: String?): Builder = fromTemplate(target)
}
