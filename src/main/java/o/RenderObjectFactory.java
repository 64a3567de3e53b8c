/*
 * A single-method factory that builds an object from a Markwon configuration and render
 * properties.
 */
package o;

import io.noties.markwon.RenderProps;
import io.noties.markwon.MarkwonConfiguration;

public interface RenderObjectFactory {
    Object create(MarkwonConfiguration configuration, RenderProps properties);

}
