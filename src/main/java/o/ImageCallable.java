package o;

import android.content.Context;
import android.net.Uri;

import com.pspdfkit.internal.ik;
import com.pspdfkit.internal.m4;

import java.io.IOException;
import java.util.concurrent.Callable;

public final class ImageCallable implements Callable
{
    private Uri uri;
    private Context context;
    
    public ImageCallable(final Context context, final Uri uri) {
        this.context = context;
        this.uri = uri;
    }
    
    @Override
    public final Object call() throws IOException {
        ik.a(this.context, "context");
        ik.a(this.uri, "imageUri");
        return m4.a.a(this.context, this.uri);
    }
}
