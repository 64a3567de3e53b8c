package o

import androidx.arch.core.util.Function

/**
 * Mappers handed to constructors that take one but do not keep it (UserInfoDeserializer).
 */
object ExceptionHandlers {
    @JvmStatic
    fun <X, Y> createMapper(): Function<X, Y?> = Function { null }
}
