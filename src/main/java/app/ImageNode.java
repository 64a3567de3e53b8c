package app;

public class ImageNode extends MarkupNode {
    public String destination;
    private String title;

    public ImageNode() {
    }

    public ImageNode(String destination, String title) {
        this.destination = destination;
        this.title = title;
    }

    @Override
    public final void accept(MarkupVisitor visitor) {
        visitor.visit(this);
    }

    @Override
    protected final String toStringAttributes() {
        return "destination=" + this.destination + ", title=" + this.title;
    }
}
