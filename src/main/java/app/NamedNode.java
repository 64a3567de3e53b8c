package app;

public class NamedNode extends MarkupNode {
    public String name;

    @Override
    public final void accept(MarkupVisitor visitor) {
        visitor.visit(this);
    }
}
