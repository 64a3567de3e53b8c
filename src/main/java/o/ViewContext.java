/*
 * Abstract source of two computeVerticalScrollExtent values, a name and an Android Context.
 */
package o;

import android.content.Context;

public abstract class ViewContext {
    public abstract computeVerticalScrollExtent get();

    public abstract computeVerticalScrollExtent getLayout();

    public abstract String getName();

    public abstract Context getContext();
}
