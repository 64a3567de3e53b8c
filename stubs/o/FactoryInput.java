// Stand-in for the input that a library factory is built from (library type, not served): taken by
// o/SerializedUserInformation.kt's Factory and o/DeferredSupplier.java; none of its members is used.
package o;

public class FactoryInput {
}
