/*
 * Resolves one public method of a class by name, argument values and return type, then calls it by
 * reflection on views. The constructor fixes the match and throws NoSuchMethodException when none
 * fits. invoke runs the method only on a view whose class is assignable to the method's declaring
 * class and otherwise returns null. Any reflective failure during invoke calls
 * EncodeStrategy.write() and also yields null.
 */
package o;

import android.view.View;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class DecodeFormat
{
    final Method method;
    /**
     * These argument values serve only to derive parameter types during lookup; invoke takes its
     * own array.
     */
    final Object[] args;
    private final String methodName;
    private final Class<?> returnType;
    private final Class<?> receiverClass;
    
    public DecodeFormat(final Class<?> clazz, final String methodName, final Object[] args, final Class<?> returnType) throws NoSuchMethodException {
        this.methodName = methodName;
        this.args = args;
        this.returnType = returnType;
        this.method = this.findMethod(clazz);
        if (this.method == null) {
            final StringBuilder sb = new StringBuilder("Method ");
            sb.append(clazz.getName());
            sb.append(".");
            sb.append(methodName);
            sb.append(" doesn't exit");
            throw new NoSuchMethodException(sb.toString());
        }
        // The declaring class, not the class passed in, guards invoke, so an inherited method
        // accepts any subclass of the class that declares it.
        this.receiverClass = this.method.getDeclaringClass();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("[Caller ");
        sb.append(this.methodName);
        sb.append("(");
        sb.append(this.args);
        sb.append(")]");
        return sb.toString();
    }
    
    public final Object invoke(final View view, final Object[] array) {
        final Class<?> viewClass = view.getClass();
        if (!this.receiverClass.isAssignableFrom(viewClass)) {
            return null;
        }
        try {
            // Method.invoke checks the argument count and types and throws
            // IllegalArgumentException on a mismatch.
            return this.method.invoke(view, array);
        }
        catch (IllegalAccessException e) {
            this.method.getName();
            EncodeStrategy.write();
        }
        catch (IllegalArgumentException e) {
            this.method.getName();
            EncodeStrategy.write();
        }
        catch (InvocationTargetException e) {
            this.method.getName();
            EncodeStrategy.write();
        }
        return null;
    }
    
    /**
     * Wrapper classes become primitive types, so an Integer value matches an int parameter; any
     * other class comes back unchanged.
     */
    static Class<?> toPrimitive(Class<?> clazz) {
        if (clazz == Byte.class) {
            clazz = Byte.TYPE;
        }
        else if (clazz == Short.class) {
            clazz = Short.TYPE;
        }
        else if (clazz == Integer.class) {
            clazz = Integer.TYPE;
        }
        else if (clazz == Long.class) {
            clazz = Long.TYPE;
        }
        else if (clazz == Float.class) {
            clazz = Float.TYPE;
        }
        else if (clazz == Double.class) {
            clazz = Double.TYPE;
        }
        else if (clazz == Boolean.class) {
            clazz = Boolean.TYPE;
        }
        else if (clazz == Character.class) {
            clazz = Character.TYPE;
        }
        return clazz;
    }
    
    /**
     * Returns the first public method, in getMethods order, whose name and parameter count match,
     * whose return type fits the requested one, and whose every parameter accepts the
     * corresponding argument's class.
     */
    private Method findMethod(final Class<?> clazz) {
        final Class[] argTypes = new Class[this.args.length];
        for (int i = 0; i < this.args.length; ++i) {
            // Each argument must be non-null, since a null element throws NullPointerException
            // here.
            argTypes[i] = this.args[i].getClass();
        }
        final Method[] methods = clazz.getMethods();
        for (int length = methods.length, j = 0; j < length; ++j) {
            final Method method = methods[j];
            final String name = method.getName();
            final Class[] parameterTypes = method.getParameterTypes();
            // The return check runs requested.isAssignableFrom(actual), so requesting
            // Integer.class normalizes to int and accepts an int-returning method.
            if (name.equals(this.methodName) && parameterTypes.length == this.args.length && toPrimitive(this.returnType).isAssignableFrom(toPrimitive(method.getReturnType()))) {
                boolean matches = true;
                for (int k = 0; k < parameterTypes.length && matches; ++k) {
                    // Parameters are compared after the same normalization; for example, a float
                    // parameter matches a Float argument. The loop stops at the first mismatch.
                    matches = toPrimitive(parameterTypes[k]).isAssignableFrom(toPrimitive(argTypes[k]));
                }
                if (matches) {
                    return method;
                }
            }
        }
        return null;
    }
}
