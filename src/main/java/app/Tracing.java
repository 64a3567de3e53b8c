/*
 * Thin wrappers over Android Trace sections. Each begin must be matched by end on the same thread.
 */
package app;

import android.os.Trace;

public final class Tracing
{
    public static void begin(final String sectionName) {
        Trace.beginSection(sectionName);
    }
    
    public static void end() {
        Trace.endSection();
    }
}
