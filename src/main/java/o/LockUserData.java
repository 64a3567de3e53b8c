package o;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The code the user chose for a lock and whether unlocking by fingerprint is on.
 */
public class LockUserData {
    @JsonProperty("lockPassword")
    public String lockPassword;

    @JsonProperty("useFingerprint")
    public boolean useFingerprint;

    @JsonCreator
    public LockUserData(@JsonProperty("lockPassword") String lockPassword,
                        @JsonProperty("useFingerprint") boolean useFingerprint) {
        this.lockPassword = lockPassword;
        this.useFingerprint = useFingerprint;
    }

    public LockUserData(String lockPassword) {
        this(lockPassword, false);
    }
}
