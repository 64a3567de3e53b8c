/*
 * Float thickness bounds and default, plus an Editor whose setDefaultThickness returns its type
 * parameter T.
 */
package o;

public interface ThicknessSpec
extends connectEnd {
    public float getMaxThickness();

    public float getMinThickness();

    public float getDefaultThickness();

    public static interface Editor<T>
    extends connectEnd.IconCompatParcelizer<T> {
        public T setDefaultThickness(float thickness);
    }
}
