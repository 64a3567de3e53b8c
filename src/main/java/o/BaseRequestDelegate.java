/*
 * Holds a single mutable string for StringValueHolder on top of HttpException, adding no other
 * fields.
 */
package o;

public final class BaseRequestDelegate extends HttpException implements StringValueHolder
{
    private String value;
    
    @Override
    public final String getValue() {
        return this.value;
    }
    
    @Override
    public final void setValue(final String value) {
        this.value = value;
    }
}
