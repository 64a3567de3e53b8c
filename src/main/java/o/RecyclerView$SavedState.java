package o;

public interface RecyclerView$SavedState<T> extends shouldReMeasureChild<T, stopSmoothScroller> {
}
