// Stand-in for the context that o/ReflectionScope.java opens a scope on (library type, not served):
// it holds the reference a scope fills and clears, and is released when the scope closes.
package o;

import java.util.concurrent.atomic.AtomicReference;

public class ScopedContext {
    private final AtomicReference<Object> holder = new AtomicReference<>();

    public static AtomicReference currentHolder(ScopedContext context) {
        return context.holder;
    }

    public void release() {
    }
}
