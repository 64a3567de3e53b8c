// Stand-in for the converter type that o/ConverterFactory.java creates (library type, not served).
package o;

public interface Converter<T> {
}
