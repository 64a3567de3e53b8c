package o;

public class StartVisitable extends Visitable {
    @Override
    public final void accept(StartVisitor startVisitor) {
        startVisitor.visit(this);
    }
}
