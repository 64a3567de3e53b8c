/*
 * Value object of job run conditions: required network type, charging, battery, idle and storage
 * flags, and content URI triggers with their delays. Builder exposes a setter only for the network
 * type; the copy constructor duplicates every field; equals and hashCode cover the same eight
 * fields, so equal constraints hash alike.
 */
package app;

import android.os.Build;

public final class JobConstraints {
    /**
     * Built from a fresh Builder: no network needed, all flags false, both delays -1 and an empty
     * trigger set.
     */
    public static final JobConstraints NONE = new Builder().build();
    public androidx.work.NetworkType requiredNetworkType = androidx.work.NetworkType.NOT_REQUIRED;
    public boolean requiresCharging;
    public boolean batteryNotLow;
    public boolean deviceIdle;
    public boolean storageNotLow;
    /**
     * -1 is the default for both delays and is what every builder-made instance keeps below API
     * 24.
     */
    public long triggerContentUpdateDelay = -1;
    public long triggerMaxContentDelay = -1;
    public ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

    public JobConstraints() {
    }

    JobConstraints(Builder builder) {
        // The four flags are forced to false here; Builder has no way to set them.
        this.batteryNotLow = false;
        this.requiresCharging = false;
        this.requiredNetworkType = builder.requiredNetworkType;
        this.deviceIdle = false;
        this.storageNotLow = false;
        // Below API 24 the builder's triggers and delays are ignored and the field defaults
        // remain, an empty set and -1.
        if (Build.VERSION.SDK_INT >= 24) {
            this.contentUriTriggers = builder.contentUriTriggers;
            this.triggerContentUpdateDelay = builder.triggerContentUpdateDelay;
            this.triggerMaxContentDelay = builder.triggerMaxContentDelay;
        }
    }

    public JobConstraints(JobConstraints jobConstraints) {
        this.batteryNotLow = jobConstraints.batteryNotLow;
        this.requiresCharging = jobConstraints.requiresCharging;
        this.requiredNetworkType = jobConstraints.requiredNetworkType;
        this.deviceIdle = jobConstraints.deviceIdle;
        this.storageNotLow = jobConstraints.storageNotLow;
        // The trigger object is shared, not copied, so changing its set later affects both
        // instances.
        this.contentUriTriggers = jobConstraints.contentUriTriggers;
        this.triggerContentUpdateDelay = jobConstraints.triggerContentUpdateDelay;
        this.triggerMaxContentDelay = jobConstraints.triggerMaxContentDelay;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        JobConstraints jobConstraints = (JobConstraints)object;
        if (this.batteryNotLow != jobConstraints.batteryNotLow) {
            return false;
        }
        if (this.requiresCharging != jobConstraints.requiresCharging) {
            return false;
        }
        if (this.deviceIdle != jobConstraints.deviceIdle) {
            return false;
        }
        if (this.storageNotLow != jobConstraints.storageNotLow) {
            return false;
        }
        if (this.triggerContentUpdateDelay != jobConstraints.triggerContentUpdateDelay) {
            return false;
        }
        if (this.triggerMaxContentDelay != jobConstraints.triggerMaxContentDelay) {
            return false;
        }
        // NetworkType is an enum, so reference comparison matches equals.
        if (this.requiredNetworkType != jobConstraints.requiredNetworkType) {
            return false;
        }
        return this.contentUriTriggers.equals(jobConstraints.contentUriTriggers);
    }

    @Override
    public final int hashCode() {
        int networkTypeHash = this.requiredNetworkType.hashCode();
        boolean batteryFlag = this.batteryNotLow;
        int trueValue = 1;
        int result = batteryFlag ? 1 : 0;
        result = (networkTypeHash * 31 + result) * 31 + (this.requiresCharging ? 1 : 0);
        result = (result * 31 + (this.deviceIdle ? 1 : 0)) * 31 + (this.storageNotLow ? trueValue : 0);
        long updateDelay = this.triggerContentUpdateDelay;
        // Shift binds tighter than XOR, so this folds the long as (int)(v ^ (v >>> 32)); for the
        // default -1 that is 0xFFFFFFFF00000000 truncated to 0.
        result = result * 31 + (int)(updateDelay ^ updateDelay >>> 32);
        long maxDelay = this.triggerMaxContentDelay;
        int maxDelayHash = (int)(maxDelay ^ maxDelay >>> 32);
        // The trigger set's hash comes last, matching the final comparison in equals.
        return (result * 31 + maxDelayHash) * 31 + this.contentUriTriggers.hashCode();
    }

    public static final class Builder {
        androidx.work.NetworkType requiredNetworkType = androidx.work.NetworkType.NOT_REQUIRED;
        long triggerContentUpdateDelay = -1;
        long triggerMaxContentDelay = -1;
        ContentUriTriggers contentUriTriggers = new ContentUriTriggers();

        public final Builder setRequiredNetworkType(androidx.work.NetworkType networkType) {
            this.requiredNetworkType = networkType;
            return this;
        }

        public final JobConstraints build() {
            return new JobConstraints(this);
        }
    }
}
