package o;

import io.noties.markwon.Prop;

public interface SettingsAccessor {
    <T> T get(Prop<T> settingKey);

    <T> T getOrDefault(Prop<T> settingKey, T t);

    <T> void put(Prop<T> settingKey, T t);
}
