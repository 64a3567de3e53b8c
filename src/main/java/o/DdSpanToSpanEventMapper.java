package o;

public class DdSpanToSpanEventMapper extends VisitableElement
{
    /**
     * Calls the visitor overload for this type, so the visitor handles this element class on its
     * own.
     */
    @Override
    public final void accept(final ElementVisitor visitor) {
        visitor.visit(this);
    }
}
