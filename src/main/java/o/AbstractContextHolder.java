package o;

import android.content.Context;

import com.pspdfkit.internal.uf;

public abstract class AbstractContextHolder implements ContextSource
{
    private Context context;
    
    public final Context getContext() {
        if (this.context == null) {
            this.context = uf.e();
            if (this.context == null) {
                throw new IllegalStateException("PSPDFKit has not been initialized yet!");
            }
        }
        return this.context;
    }
}
