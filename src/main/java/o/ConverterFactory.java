/*
 * Creates a Transport for a named channel, payload class, encoding and byte transformer.
 */
package o;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.Transport;

public interface ConverterFactory {

    <T> Transport<T> create(String str, Class<T> cls, Encoding serializer, Transformer<T, byte[]> transformer);
}
