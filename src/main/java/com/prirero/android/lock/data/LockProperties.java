/*
 * Holds lock settings built from a map with string keys, with read-only getters. The Jackson
 * creator casts each map entry to its field's type. A missing, null or differently typed value
 * throws, and the exception is caught and logged. Fields assigned before the failure keep their
 * values, but lockEnabled is set to false.
 */
package com.prirero.android.lock.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;


public class LockProperties {

    @JsonProperty("enabled")
    private boolean lockEnabled;

    @JsonProperty("lock_type")
    private String lockType;

    @JsonProperty("title")
    private String lockTitle;

    @JsonProperty("subtitle")
    private String lockSubtitle;

    @JsonProperty("min_length")
    private int minLength;

    @JsonProperty("max_failed_attempts")
    private int maxFailedAttempts;

    @JsonProperty("expiration_time")
    private int expirationTime;

    @JsonProperty("fingerprint")
    private boolean isFingerprintAllowed;

    @JsonCreator
    public LockProperties(Map<String, Object> props) {
        try {
            // A null map leaves every field at its Java default: disabled, null strings and zero
            // numbers.
            if (props != null) {
                this.lockEnabled = (boolean) props.get("enabled");
                this.lockType = (String) props.get("lock_type");
                this.lockTitle = (String) props.get("title");
                this.lockSubtitle = (String) props.get("subtitle");
                // These unboxing casts need an Integer. A Long or Double entry throws
                // ClassCastException, and a missing entry throws NullPointerException.
                this.minLength = (int) props.get("min_length");
                this.maxFailedAttempts = (int) props.get("max_failed_attempts");
                this.expirationTime = (int) props.get("expiration_time");
                this.isFingerprintAllowed = (boolean) props.get("fingerprint");
            }
        } catch (Exception ex) {
            common.Logger.error(ex);
            this.lockEnabled = false;
        }
    }

    public boolean isLockEnabled() {
        return lockEnabled;
    }

    public String getLockType() {
        return lockType;
    }

    public String getLockTitle() {
        return lockTitle;
    }

    public String getLockSubtitle() {
        return lockSubtitle;
    }

    public int getMinLength() {
        return minLength;
    }

    public int getMaxFailedAttempts() {
        return maxFailedAttempts;
    }

    public int getExpirationTime() {
        return expirationTime;
    }

    public boolean isFingerprintAllowed() {
        return isFingerprintAllowed;
    }
}
