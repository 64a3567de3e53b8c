package o;

/**
 * The code of an app-lock reset request, kept in "appLockPreferences"/"resetAppCode" as
 * "code;eventId" until the reset link comes back.
 */
public class ResetCode {
    public final String code;
    public final String eventId;

    public ResetCode(String code, String eventId) {
        this.code = code;
        this.eventId = eventId;
    }

    /** A new six-digit code for the current event. */
    public ResetCode() {
        this(String.valueOf(100000 + new java.security.SecureRandom().nextInt(900000)),
                app.AppDependencies.INSTANCE.getSpanEventMapper().isEventSet()
                        ? app.AppDependencies.INSTANCE.getSpanEventMapper().event.getEid() : "");
    }

    /** Reads a code stored with {@link #toString()}. */
    public ResetCode(String stored) {
        String[] split = stored.split(";", -1);
        this.code = split[0];
        this.eventId = split.length > 1 ? split[1] : "";
    }

    @Override
    public String toString() {
        return code + ";" + eventId;
    }
}
