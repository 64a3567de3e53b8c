package app;

public abstract class ChainStep {
    public abstract ChainStep reset();

    public abstract ChainStep applyFlag(int i);

    public abstract ChainStep applyOption(int i);
}
