package app;

public abstract class ChainStepFactory {
    public abstract ChainStep createStep(ContentSource source, SourceOptions options);
}
