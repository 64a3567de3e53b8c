package o;

public interface StableIdProvider extends IdSource {

    interface Listener {
        void onChanged(boolean reset);
    }
}
