/*
 * Declares a documented annotation, kept at runtime, with one optional string value that defaults
 * to empty.
 */
package o;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@ActivityLifecycleTrackingStrategy$Companion
public @interface ActivityLifecycleTrackingStrategy {

	String value() default "";
}
