/*
 * Wraps another adapter so that JSON null and Java null map to each other in both directions. Only
 * non-null values are passed to the delegate.
 */
package o;

import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class NullSafeAdapter<T> extends JsonTypeAdapter<T> {
    private JsonTypeAdapter<T> delegate;

    public NullSafeAdapter(JsonTypeAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override // o.JsonTypeAdapter
    public final void write(JsonWriter writer, T value) throws IOException {
        // A null value is written as JSON null and never reaches the delegate.
        if (value == null) {
            writer.nullValue();
        } else {
            this.delegate.write(writer, value);
        }
    }

    @Override // o.JsonTypeAdapter
    public final T read(JsonReader reader) throws IOException {
        if (reader.peek() == JsonToken.NULL) {
            // skipValue consumes the null token, so the reader has moved past it when null is
            // returned.
            reader.skipValue();
            return null;
        }
        return this.delegate.read(reader);
    }
}
