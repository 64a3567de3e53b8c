/*
 * Base contract for annotation property settings: supported properties, forced defaults, z-index
 * editing, and a builder producing a provider.
 */
package o;

import com.pspdfkit.annotations.configuration.AnnotationProperty;

import java.util.EnumSet;

public interface PropertyProvider {

    public interface Builder<T> {
        PropertyProvider build();
    }

    boolean getForceDefaults();

    EnumSet<AnnotationProperty> getSupportedProperties();

    boolean isZIndexEditingEnabled();
}
