package o;

import androidx.camera.core.impl.Config;

/**
 * Options with a fixed meaning.
 */
final class ConfigOptionConstants {
    /** Stands for "no option set". */
    static final Config.Option<Object> UNSET_OPTION = new ConfigOption<>("camerax.core.unset", Object.class, null);

    private ConfigOptionConstants() {
    }
}
