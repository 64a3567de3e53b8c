package o;

public interface PathMeasureCallback {
    boolean isClosed();

    float getLength();

    float getPosition(float value);
}
