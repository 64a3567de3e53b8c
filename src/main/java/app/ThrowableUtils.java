/*
 * On class load, tries to reach the JDK-internal JavaLangAccess object through reflection and to
 * look up its stack-trace methods. Each lookup failure becomes null, so loading the class does not
 * fail. The static block calls loadJavaLangAccess first and looks up methods only when it got an
 * object. rethrowIfUnchecked is separate: it rethrows RuntimeExceptions and returns for everything
 * else.
 */
package app;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.annotation.CheckForNull;

public final class ThrowableUtils {
    static {
        Object loadJavaLangAccess = loadJavaLangAccess();
        if (loadJavaLangAccess != null) {
            findJavaLangAccessMethod("getStackTraceElement", Throwable.class, Integer.TYPE);
        }
        if (loadJavaLangAccess != null) {
            probeStackTraceDepth(loadJavaLangAccess);
        }
    }

    /**
     * Checked exceptions and Errors fall through without being thrown, so callers must deal with
     * them after this returns.
     */
    public static void rethrowIfUnchecked(Throwable th) {
        if (th instanceof RuntimeException) {
            throw ((RuntimeException) th);
        }
    }

    @CheckForNull
    private static Object loadJavaLangAccess() {
        try {
            return Class.forName("sun.misc.SharedSecrets", false, (ClassLoader) null).getMethod("getJavaLangAccess", new Class[0]).invoke(null, new Object[0]);
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable unused) {
            return null;
        }
    }

    @CheckForNull
    private static Method probeStackTraceDepth(Object obj) {
        try {
            Method findJavaLangAccessMethod = findJavaLangAccessMethod("getStackTraceDepth", Throwable.class);
            if (findJavaLangAccessMethod == null) {
                return null;
            }
            // Invoking the method once on a new Throwable checks that it actually works; if the
            // call throws, the method counts as unavailable.
            findJavaLangAccessMethod.invoke(obj, new Throwable());
            return findJavaLangAccessMethod;
        } catch (UnsupportedOperationException | IllegalAccessException | InvocationTargetException unused) {
            return null;
        }
    }

    @CheckForNull
    private static Method findJavaLangAccessMethod(String str, Class<?>... clsArr) throws ThreadDeath {
        try {
            return Class.forName("sun.misc.JavaLangAccess", false, (ClassLoader) null).getMethod(str, clsArr);
        } catch (ThreadDeath e) {
            throw e;
        } catch (Throwable unused) {
            return null;
        }
    }
}
