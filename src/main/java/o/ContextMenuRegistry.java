package o;

public interface ContextMenuRegistry {
    void add(String str, ContextMenuHandler handler);

    void remove(String str);
}
