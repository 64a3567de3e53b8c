package o;

public final class AppLockResetCode {
    private AppLockResetCode() {
    }

    AppLockResetCode(byte b) {
        this();
    }

    public static final class Holder {

        private static final AppLockResetCode INSTANCE = new AppLockResetCode((byte) 0);

        public static AppLockResetCode getInstance() {
            return INSTANCE;
        }
    }

    // Returns null when no reset code has been stored
    public static ResetCode read() {
        String resetCode = app.AppDependencies.preferences("appLockPreferences").getString("resetAppCode", "");
        if (resetCode.isEmpty()) {
            return null;
        }
        return new ResetCode(resetCode);
    }
}
