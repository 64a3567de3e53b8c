/*
 * Runnable adapter that, when run, passes its stored Kotlin Function0 to FunctionInvoker.invoke.
 */
package o;

import kotlin.jvm.functions.Function0;

public final class FunctionRunnable implements Runnable
{
    public final Function0 action;
    
    public FunctionRunnable(final Function0 action) {
        this.action = action;
    }
    
    @Override
    public final void run() {
        FunctionInvoker.invoke(this.action);
    }
}
