/*
 * Looks up a TracingInterceptor$Companion by string id and lists every extractError.
 */
package o;

import java.util.List;

public interface SpanEventMapperWrapper {
    TracingInterceptor$Companion get(String id);

    List<extractError> getAll();
}
