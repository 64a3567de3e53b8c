// Stand-in for the serializer that o/ConverterFactory.java takes (library type, not served).
package o;

public interface Serializer {
}
