package o;

/** A screen that names itself for view tracking; an empty name falls back to the default one. */
public interface ViewNamed {
    String getViewName();
}
