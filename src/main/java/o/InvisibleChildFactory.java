/*
 * Supplier that builds a findFirstPartiallyOrCompletelyInvisibleChild from four injected
 * suppliers, pulling one value from each on every get call and passing them to its constructor.
 */
package o;

public final class InvisibleChildFactory
implements setThumbTextPadding.AudioAttributesCompatParcelizer<findFirstPartiallyOrCompletelyInvisibleChild> {
    private final AcceptAllSupportFragments<computeVerticalScrollExtent> extentSupplier1;
    private final AcceptAllSupportFragments<computeVerticalScrollExtent> extentSupplier2;
    private final AcceptAllSupportFragments<computeScrollExtent> scrollSupplier;
    private final AcceptAllSupportFragments<assertNotInLayoutOrScroll> assertSupplier;

    public InvisibleChildFactory(AcceptAllSupportFragments<computeVerticalScrollExtent> acceptAllSupportFragments, AcceptAllSupportFragments<computeVerticalScrollExtent> acceptAllSupportFragments2, AcceptAllSupportFragments<computeScrollExtent> acceptAllSupportFragments3, AcceptAllSupportFragments<assertNotInLayoutOrScroll> acceptAllSupportFragments4) {
        this.extentSupplier1 = acceptAllSupportFragments;
        this.extentSupplier2 = acceptAllSupportFragments2;
        this.scrollSupplier = acceptAllSupportFragments3;
        this.assertSupplier = acceptAllSupportFragments4;
    }

    @Override
    public final findFirstPartiallyOrCompletelyInvisibleChild get() {
        // Arguments follow the constructor's order; the two computeVerticalScrollExtent suppliers
        // share one type, so the compiler would not catch a swap, and whether each call yields new
        // instances depends on the suppliers.
        return new findFirstPartiallyOrCompletelyInvisibleChild(this.extentSupplier1.get(), this.extentSupplier2.get(), this.scrollSupplier.get(), this.assertSupplier.get());
    }
}
