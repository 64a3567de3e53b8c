package o;

public interface PixelOpacity {
    int indexOf(String name);

    boolean isPresent(String name);

    String valueAt(int index);
}
