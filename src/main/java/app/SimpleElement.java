package app;

public class SimpleElement extends VisitableElement {
    @Override
    public final void accept(ElementVisitor visitor) {
        visitor.visit(this);
    }
}
