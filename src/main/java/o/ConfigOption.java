package o;

import androidx.camera.core.impl.Config;

/**
 * A camera setting's option: its id, the class of its value and an optional token.
 */
final class ConfigOption<T> extends Config.Option<T> {
    private final String id;
    private final Class<T> valueClass;
    private final Object token;

    ConfigOption(String id, Class<T> valueClass, Object token) {
        this.id = id;
        this.valueClass = valueClass;
        this.token = token;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Class<T> getValueClass() {
        return valueClass;
    }

    @Override
    public Object getToken() {
        return token;
    }
}
