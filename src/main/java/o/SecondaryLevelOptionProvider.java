/*
 * Secondary variant of the level option provider. isSecondary reports true, and getOptions maps
 * ranges of levels to fixed secondary lists.
 */
package o;

import android.content.Context;

import java.util.List;

public final class SecondaryLevelOptionProvider extends LevelOptionProvider
{
    public SecondaryLevelOptionProvider(final Context context) {
        super(context);
    }
    
    @Override
    public final List<LevelOption> getOptions(final int level, final int limit) {
        if (level == 4) {
            return SecondaryLevelOptions.level4;
        }
        if (level == 5) {
            return SecondaryLevelOptions.level5;
        }
        if (level >= 6 && level < 8) {
            return SecondaryLevelOptions.levels6To7;
        }
        if (level >= 8 && level < 10) {
            return SecondaryLevelOptions.levels8To9;
        }
        // Levels below 4, and levels from 10 upward that reach limit, get the fallback list. With
        // limit 12, level 11 gets levels10Up and level 12 gets the fallback; with limit 10 or
        // lower, level 10 also gets the fallback.
        if (level >= 10 && level < limit) {
            return SecondaryLevelOptions.levels10Up;
        }
        return SecondaryLevelOptions.fallback;
    }
    
    @Override
    public final boolean isSecondary() {
        return true;
    }
}
