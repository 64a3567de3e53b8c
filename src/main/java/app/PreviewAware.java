package app;

public interface PreviewAware extends BaseComponent {
    boolean isPreviewEnabled();
}
