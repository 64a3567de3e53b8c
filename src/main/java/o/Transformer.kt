package o

import coil.request.Options as TransformOptions

/**
 * Converts an input value into another form, or returns null when the input does not apply.
 */
public fun interface Transformer<T, V> {
    /**
     * Implementations may ignore options; null means the input was not handled.
     */
    public fun transform(input: T, options: TransformOptions): V?
}
