package o;

public interface unregisterFragmentWithRoot {
}
