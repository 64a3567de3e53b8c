/*
 * getConfig always returns null; loading the class only reads ConfigDefaults.INSTANCE, which
 * forces ConfigDefaults to initialize first.
 */
package o;

import com.android.tools.r8.annotations.SynthesizedClassV2;

@SynthesizedClassV2(
        kind = 7,
        versionHash = "15f1483824cf4085ddca5a8529d873fc59a8ced2cbce67fb2b3dd9033ea03442"
)
public final class ConfigHolder {
    public static SharedConfig getConfig() {
        return null;
    }

    static {
        ConfigDefaults instance = ConfigDefaults.INSTANCE;
    }
}
