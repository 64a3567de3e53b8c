/*
 * Holds app, OS and device session data unchanged after construction, and derives its equality,
 * hash and text form from those three parts.
 */
package app;

public final class SessionDataValue extends SessionData {
    private final SessionData.AppData appData;
    private final SessionData.OsData osData;
    private final SessionData.DeviceData deviceData;

    public SessionDataValue(SessionData.AppData appData, SessionData.OsData osData, SessionData.DeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public final SessionData.AppData appData() {
        return this.appData;
    }

    @Override
    public final SessionData.OsData osData() {
        return this.osData;
    }

    @Override
    public final SessionData.DeviceData deviceData() {
        return this.deviceData;
    }

    @Override
    public final String toString() {
        // Parts print in field order, for example StaticSessionData{appData=A, osData=O,
        // deviceData=D}.
        StringBuilder sb = new StringBuilder();
        sb.append("StaticSessionData{appData=");
        sb.append(this.appData);
        sb.append(", osData=");
        sb.append(this.osData);
        sb.append(", deviceData=");
        sb.append(this.deviceData);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any SessionData and reads it through its accessors, so another implementation
        // with equal parts counts as equal.
        if (obj instanceof SessionData) {
            SessionData sessionData = (SessionData) obj;
            // The constructor accepts null, and a null part in this object throws
            // NullPointerException here.
            return this.appData.equals(sessionData.appData()) && this.osData.equals(sessionData.osData()) && this.deviceData.equals(sessionData.deviceData());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each part is XORed in and then multiplied by the prime 1000003, so part order affects
        // the result and int overflow wraps silently. It uses the same three parts as equals,
        // which keeps the two consistent.
        return ((((this.appData.hashCode() ^ 1000003) * 1000003) ^ this.osData.hashCode()) * 1000003) ^ this.deviceData.hashCode();
    }
}
