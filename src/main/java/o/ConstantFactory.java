/*
 * Firebase component factory that returns the single object given to its constructor from every
 * create call and ignores the container.
 */
package o;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ConstantFactory implements ComponentFactory {
    private Object value;

    public ConstantFactory(Object obj) {
        this.value = obj;
    }

    @Override // com.google.firebase.components.ComponentFactory
    public final Object create(ComponentContainer context) {
        return this.value;
    }
}
