package o;

/**
 * Creates a Converter for T, using the serializer and a T-to-byte[] transformer.
 */
public interface ConverterFactory {

    <T> Converter<T> create(String str, Class<T> cls, Serializer serializer, Transformer<T, byte[]> transformer);
}
