// Stand-in for the executor type of o/NoOpFragmentLifecycleCallbacks.java (library type, not
// served): its default runs tasks on the calling thread.
package o;

public interface BackgroundExecutor {
    BackgroundExecutor DEFAULT = Runnable::run;

    void execute(Runnable task);
}
