package o;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Transforms a value, possibly performing operations that may fail.
 *
 * @param <I> The type of the input to the transformation.
 * @param <O> The type of the output of the transformation.
 */
@FunctionalInterface
public interface AsyncFunction<I, O> {

    /**
     * Applies a transformation to the provided {@code input}.
     *
     * <p>
     * The transformation may occur asynchronously, the returned future allows tracking the
     * completion.
     *
     * @param input The ingested data to process.
     * @return A future of the result of the transformation.
     * @throws Exception on failure during function application
     */
    ListenableFuture<O> apply(I input) throws Exception;
}
