package com.prirero.android.services.job;

/**
 * Indicates job type.
 */
public enum JobKindType {

    /**
     * Notification job.
     */
    NOTIFICATION(1),

    /**
     * Fallback for values that match no known kind.
     */
    UNKNOWN(-1);

    public int value;

    private JobKindType(final int value) {
        this.value = value;
    }

    /**
     * Matches on the numeric value; any number without a constant, such as 0, yields UNKNOWN.
     */
    public static JobKindType fromValue(final int value) {
        for (JobKindType jobKindType : values()) {
            if (jobKindType.value == value) {
                return jobKindType;
            }
        }

        return UNKNOWN;
    }
}
