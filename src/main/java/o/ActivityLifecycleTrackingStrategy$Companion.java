/*
 * Defines a documented annotation, kept at runtime, that can be placed only on other annotation
 * types, such as ActivityLifecycleTrackingStrategy.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.ANNOTATION_TYPE})
public @interface ActivityLifecycleTrackingStrategy$Companion {
}
