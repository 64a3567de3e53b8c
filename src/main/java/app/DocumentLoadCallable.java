/*
 * Loads a document only when call runs: both stored inputs are first passed to ik.a with their
 * names, then m7.a is applied to the context and source, and ob.a to that result, which is
 * returned.
 */
package app;

import android.content.Context;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.m7;
import com.pspdfkit.internal.ob;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class DocumentLoadCallable implements Callable {
    private Context context;
    private DocumentSource documentSource;

    @Override
    public final Object call() throws IOException {
        ik.a(context, "context");
        ik.a(documentSource, "documentSource");
        return ob.a(m7.a(context, documentSource));
    }

    public DocumentLoadCallable(Context context, DocumentSource documentSource) {
        this.context = context;
        this.documentSource = documentSource;
    }
}
