package o;

public interface RenderObjectFactory {
    /**
     * The result is untyped, so callers must cast it themselves.
     */
    Object create(RenderConfiguration configuration, RenderProperties properties);

}
