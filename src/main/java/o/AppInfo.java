/*
 * Immutable record of an app's identity: identifier, version code and name, install UUID, a
 * delivery mechanism code and an optional Unity version. The constructor rejects null for the four
 * required strings. The accessors return the stored values. equals and hashCode cover all six
 * fields, and only unityVersion may be null.
 */
package o;

import app.SessionData;

public final class AppInfo extends SessionData.AppData {
    private final String appIdentifier;
    private final int deliveryMechanism;
    private final String installUuid;
    private final String unityVersion;
    private final String versionCode;
    private final String versionName;

    /**
     * Parameters map in order to appIdentifier, versionCode, versionName, installUuid,
     * deliveryMechanism and unityVersion. Nulls are checked in that order, so with str and str3
     * both null the exception names appIdentifier; str5 is never checked and may be null.
     */
    public AppInfo(String str, String str2, String str3, String str4, int i, String str5) {
        if (str != null) {
            this.appIdentifier = str;
            if (str2 != null) {
                this.versionCode = str2;
                if (str3 != null) {
                    this.versionName = str3;
                    if (str4 != null) {
                        this.installUuid = str4;
                        this.deliveryMechanism = i;
                        this.unityVersion = str5;
                        return;
                    }
                    throw new NullPointerException("Null installUuid");
                }
                throw new NullPointerException("Null versionName");
            }
            throw new NullPointerException("Null versionCode");
        }
        throw new NullPointerException("Null appIdentifier");
    }

    @Override
    public final String appIdentifier() {
        return this.appIdentifier;
    }

    @Override
    public final String versionCode() {
        return this.versionCode;
    }

    @Override
    public final String versionName() {
        return this.versionName;
    }

    @Override
    public final String installUuid() {
        return this.installUuid;
    }

    @Override
    public final int deliveryMechanism() {
        return this.deliveryMechanism;
    }

    @Override
    public final String unityVersion() {
        return this.unityVersion;
    }

    @Override
    public final String toString() {
        // The label reads AppData rather than the class name.
        return "AppData{appIdentifier=" + this.appIdentifier + ", versionCode=" + this.versionCode + ", versionName=" + this.versionName + ", installUuid=" + this.installUuid + ", deliveryMechanism=" + this.deliveryMechanism + ", unityVersion=" + this.unityVersion + "}";
    }

    @Override
    public final boolean equals(Object obj) {
        boolean z = true;
        if (obj == this) {
            return true;
        }
        // Accepts any SessionData.AppData, not only AppInfo, and reads the other side through its
        // accessors.
        if (obj instanceof SessionData.AppData) {
            SessionData.AppData data = (SessionData.AppData) obj;
            // The four required fields are never null on this side, so calling equals on them
            // cannot throw; a null from the other side's accessor just yields false.
            if (!(this.appIdentifier.equals(data.appIdentifier()) && this.versionCode.equals(data.versionCode()) && this.versionName.equals(data.versionName()) && this.installUuid.equals(data.installUuid()) && this.deliveryMechanism == data.deliveryMechanism())) {
                return false;
            }
            // unityVersion is the only nullable field: two nulls match, while a null against a
            // value does not.
            String str = this.unityVersion;
            if (str == null) {
                if (data.unityVersion() != null) {
                    z = false;
                }
            } else if (!str.equals(data.unityVersion())) {
                z = false;
            }
            return z;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each field's hash is XORed into the running value, which is then multiplied by 1000003,
        // in the same order that equals compares the fields; int overflow wraps silently.
        // deliveryMechanism enters as its own int value, so 1 and 2 give different hashes.
        int hashCode = (((((((((this.appIdentifier.hashCode() ^ 1000003) * 1000003) ^ this.versionCode.hashCode()) * 1000003) ^ this.versionName.hashCode()) * 1000003) ^ this.installUuid.hashCode()) * 1000003) ^ this.deliveryMechanism) * 1000003;
        String str = this.unityVersion;
        // A null unityVersion adds 0, which keeps the hash consistent with equals treating two
        // nulls as equal.
        return hashCode ^ (str == null ? 0 : str.hashCode());
    }
}
