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
    public static AppLockCode read() {
        String resetCode = AppPreferences.getPreferences("appLockPreferences").getString("resetAppCode", "");
        if (resetCode.isEmpty()) {
            return null;
        }
        return new AppLockCode(resetCode);
    }
}
