package com.prirero.android.lock.data;

/**
 * What a lock manager is asked to show: the lock screen, or the screen that sets a new lock.
 */
public enum LockCommand {
    // AppLockManager.showForCommand switches on the ordinals: 0 opens the set-lock screen, 1 the lock screen.
    SHOW_SET_LOCK,
    SHOW_LOCK
}
