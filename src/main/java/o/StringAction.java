/*
 * Applies a fixed string by passing it to the argument, cast to StringSink, and always returns
 * null.
 */
package o;

public final class StringAction implements ObjectFunction {

    public final String value;

    @Override
    public final Object apply(Object obj) {
        String s = value;
        obj = (StringSink) obj;
        ((StringSink) (obj)).accept(s);
        return null;
    }

    public StringAction(String s) {
        value = s;
    }

}
