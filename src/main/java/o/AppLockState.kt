package o

/**
 * Whether the app lock was passed since the app last came to the foreground; cleared when the app
 * goes to the background, so the lock asks again.
 */
class AppLockState private constructor() {
    var unlocked = false

    companion object {
        private val instance = AppLockState()

        @JvmStatic
        fun instance(): AppLockState = instance
    }
}
