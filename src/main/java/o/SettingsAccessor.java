package o;

public interface SettingsAccessor {
    <T> T get(SettingKey<T> settingKey);

    <T> T getOrDefault(SettingKey<T> settingKey, T t);

    <T> void put(SettingKey<T> settingKey, T t);
}
