/*
 * Maps one input to a result and may throw the declared exception type, checked or not.
 */
package o;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput tInput) throws TException;
}
