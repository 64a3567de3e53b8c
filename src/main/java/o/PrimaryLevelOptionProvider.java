/*
 * Selects a fixed list of primary level options for a level. Levels 4 and 5 each have their own
 * list, levels from 6 up to but not including limit share one list, and every other level falls
 * back.
 */
package o;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class PrimaryLevelOptionProvider extends LevelOptionProvider
{
    public PrimaryLevelOptionProvider(final Context context) {
        super(context);
    }
    
    @Override
    public final List<LevelOption> getOptions(final int level, final int limit) {
        if (level < 4) {
            // Levels below 4 get a new empty list, because level is only used as its initial
            // capacity. A negative level therefore throws IllegalArgumentException.
            return new ArrayList<LevelOption>(level);
        }
        if (level == 4) {
            return PrimaryLevelOptions.level4;
        }
        if (level == 5) {
            return PrimaryLevelOptions.level5;
        }
        if (level >= 6 && level < limit) {
            return PrimaryLevelOptions.levels6Up;
        }
        return PrimaryLevelOptions.fallback;
    }
}
