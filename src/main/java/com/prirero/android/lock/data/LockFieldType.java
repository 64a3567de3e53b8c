package com.prirero.android.lock.data;

/**
 * The lock dialogs' input fields an error message can be shown on.
 */
public enum LockFieldType {
    PASSWORD,
    CONFIRM_PASSWORD,
    OLD_PASSWORD
}
