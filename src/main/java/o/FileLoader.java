/*
 * Takes a value, a target File and Glide Options, and returns a boolean.
 */
package o;

import java.io.File;

public interface FileLoader<T> {

    public boolean load(T data, File file, com.bumptech.glide.load.Options options);
}
