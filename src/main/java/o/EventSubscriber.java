package o;

public interface EventSubscriber{
    /**
     * Implementations may throw any exception, so callers must handle checked failures.
     */
    void subscribe(Emitter emitter)throws Exception ;
}
