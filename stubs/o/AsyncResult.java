/*
 * Stand-in for PSPDFKit Instant's asynchronous result (an RxJava Flowable in the SDK; renamed o.AsyncResult, defined nowhere) (PSPDFKit SDK, not served here): only the members the tree's code calls.
 */
package o;

public interface AsyncResult<T> {
}
