/*
 * Logs a send failure as an error with the throwable attached; a throwable with no message gives
 * "Failed to send the message: null".
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;
import common.Logger;

@SynthesizedClassV2(kind = 7, versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442")
public final class MessageSendFailureLogger {
    public static void logSendFailure(Throwable throwable) {
        Logger.error("Failed to send the message: " + throwable.getMessage(), throwable);
    }
}
