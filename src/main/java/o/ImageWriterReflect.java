/*
 * Creates an ImageWriter by invoking the three-argument ImageWriter.newInstance, found once by
 * reflection when the class loads.
 */
package o;

import android.media.ImageWriter;
import android.os.Build;
import android.view.Surface;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

final class ImageWriterReflect {
    /**
     * Stays null when the static lookup finds no such method.
     */
    private static Method newInstanceMethod;

    static {
        try {
            newInstanceMethod = ImageWriter.class.getMethod("newInstance", new Class[]{Surface.class, Integer.TYPE, Integer.TYPE});
        } catch (NoSuchMethodException unused) {
        }
    }

    static ImageWriter create(Surface surface, int maxImages, int format) {
        ReflectiveOperationException exc = null;
        // Invocation is attempted only on SDK 26 or newer; below that no call is made and the
        // thrown exception has no cause.
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                return (ImageWriter) newInstanceMethod.invoke((Object) null, new Object[]{surface, Integer.valueOf(maxImages), Integer.valueOf(format)});
            } catch (IllegalAccessException | InvocationTargetException e) {
                exc = e;
            }
        }
        throw new RuntimeException("Unable to invoke newInstance(Surface, int, int) via reflection.", exc);
    }
}
