package o;

public interface ViewRecycledListener {
    void onRecycled(RecycleEvent event);
}
