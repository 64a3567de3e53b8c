package app;

import com.pspdfkit.annotations.configuration.AnnotationProperty;
import com.pspdfkit.ui.special_mode.controller.AnnotationTool;
import com.pspdfkit.ui.special_mode.controller.AnnotationToolVariant;

public interface AnnotationConfigRegistry {
    public boolean isZIndexEditingSupported(com.pspdfkit.annotations.AnnotationType annotationType);

    public boolean isAnnotationPropertySupported(com.pspdfkit.annotations.AnnotationType annotationType, AnnotationProperty property);

    public boolean isAnnotationPropertySupported(AnnotationTool tool, AnnotationToolVariant variant, AnnotationProperty property);

    public <T extends AnnotationConfig> T get(com.pspdfkit.annotations.AnnotationType annotationType, Class<T> configClass);

    public <T extends AnnotationConfig> T get(AnnotationTool tool, Class<T> configClass);

    public <T extends AnnotationConfig> T get(AnnotationTool tool, AnnotationToolVariant variant, Class<T> configClass);
}
