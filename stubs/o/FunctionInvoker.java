// Stand-in for the helper that o/FunctionRunnable.java calls (library code, not served): runs the
// Kotlin function.
package o;

import kotlin.jvm.functions.Function0;

final class FunctionInvoker {
    private FunctionInvoker() {
    }

    static void invoke(Function0 action) {
        action.invoke();
    }
}
