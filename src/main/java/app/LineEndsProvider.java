/*
 * Describes inspector configuration offering selectable line-end types and a default pair of them,
 * with a builder setter for that default.
 */
package app;

import o.LineEndTypePair;

import com.pspdfkit.annotations.LineEndType;

import java.util.List;

public interface LineEndsProvider extends InspectorConfiguration {

    public interface DefaultLineEndsSetter<T> extends InspectorConfiguration.Builder<T> {
        T setDefaultLineEnds(LineEndTypePair<LineEndType, LineEndType> lineEndTypePair);
    }

    List<LineEndType> getAvailableLineEnds();

    LineEndTypePair<LineEndType, LineEndType> getDefaultLineEnds();
}
