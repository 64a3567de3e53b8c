/*
 * Immutable value pairing a progress amount with a completion flag. Equality, hash and text form
 * all use both fields.
 */
package o;

import com.pspdfkit.internal.v;

public final class InstantProgress {
    public final int currentProgress;
    private final boolean isCompleted;

    public InstantProgress(final int currentProgress, final boolean isCompleted) {
        this.currentProgress = currentProgress;
        this.isCompleted = isCompleted;
    }

    @Override
    public final boolean equals(final Object o) {
        boolean b = true;
        if (this == o) {
            return true;
        }
        if (!(o instanceof InstantProgress)) {
            return false;
        }
        final InstantProgress instantProgress = (InstantProgress) o;
        if (this.currentProgress != instantProgress.currentProgress || this.isCompleted != instantProgress.isCompleted) {
            b = false;
        }
        return b;
    }

    @Override
    public final int hashCode() {
        // Progress 50 and completed gives 50 * 31 + 1 = 1551; equal objects always share a hash,
        // because both compared fields feed it.
        return this.currentProgress * 31 + (this.isCompleted ? 1 : 0);
    }

    @Override
    public final String toString() {
        // Produces text such as InstantProgress{currentProgress=50, isCompleted=true}.
        return v.a("InstantProgress{currentProgress=").append(this.currentProgress).append(", isCompleted=")
                .append(this.isCompleted).append('}').toString();
    }
}
