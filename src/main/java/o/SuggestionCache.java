/*
 * Holds one lazily created, process-wide map of suggestion data keyed by string.
 */
package o;

import com.prirero.android.models.block.common.HintEditTextBlockCreator;

import java.util.HashMap;
import java.util.Map;

public final class SuggestionCache {

    private static SuggestionCache instance;
    private Map<String, HintEditTextBlockCreator.SuggestionData> suggestions = new HashMap<>();

    private SuggestionCache() {
    }

    public static SuggestionCache getInstance() {
        if (instance == null) {
            instance = new SuggestionCache();
        }
        return instance;
    }

    /**
     * Returns the live map, not a copy, so entries added by one caller are seen by every other.
     */
    public final Map<String, HintEditTextBlockCreator.SuggestionData> getSuggestions() {
        return suggestions;
    }
}
