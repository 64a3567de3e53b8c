/*
 * Maps lock type strings to constants; fromValue matches case-sensitively and gives UNKNOWN for
 * null or unmatched input, so "PIN" gives UNKNOWN.
 */
package com.prirero.android.lock.data;

public enum LockType {
    PASSWORD("password"),
    PIN("pin"),
    UNKNOWN("unknown");

    private String value;

    LockType(String value) {
        this.value = value;
    }

    public static LockType fromValue(String value) {
        for (LockType t : LockType.values()) {
            if (t.value.equals(value)) {
                return t;
            }
        }
        return UNKNOWN;
    }
}
