package app;

public class ValueBlockNode extends BlockNode {
    public String value;

    @Override
    public final void accept(MarkupVisitor visitor) {
        visitor.visit(this);
    }
}
