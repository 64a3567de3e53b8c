package o;

public interface TaskCallback {
    void onStart();
    void onStop(boolean result);
    void onDone();
}
