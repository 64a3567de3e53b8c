package o;

import java.io.IOException;

/**
 * Reads or writes exactly one JSON value of type T through the token streams.
 */
public abstract class JsonTypeAdapter<T> {
    public abstract T read(JsonTokenReader reader) throws IOException;

    public abstract void write(JsonTokenWriter writer, T value) throws IOException;
}
