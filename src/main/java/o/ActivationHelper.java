/*
 * Loads the activation configuration from the activation service, falling back to a bundled JSON
 * asset, and keeps its i18n map for translation. load takes the saved locale, or the system
 * language when none is saved, builds the URL and parses the response body into ActivationInfo. On
 * any exception, or when the response has no pages, it uses loadFallback instead. Both loaders
 * store the parsed i18n map in a static field that the translate methods read, so translation
 * returns an empty string until a loader has run.
 */
package o;

import app.App;
import com.prirero.android.models.ActivationInfo;
import com.prirero.android.utils.ObjectMapperFactory;

import common.DeviceInfo;
import common.Logger;
import common.TranslationHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public final class ActivationHelper {

    private static final TranslationHelper translator = TranslationHelper.getInstance();

    private static final String TAG = "ActivationHelper";

    private static Map<String, ?> i18n = null;

    public static ActivationInfo load() throws IOException {

        ActivationInfo conf;

        String localeString = LocalePreference.get();
        if(localeString.isEmpty()) {
            localeString = DeviceInfo.systemLang();
        }
        ActivationService activationServiceAsync = new ActivationService(ActivationUrlsKt.buildActivationUrl(localeString));
        try {
            try (InputStream respStream = activationServiceAsync.execute().body().byteStream()) {
                conf = ObjectMapperFactory.getMapper().readValue(respStream, ActivationInfo.class);
            }
            i18n = conf.i18n;
            if(conf.pages == null) {
                throw new Exception("no pages from the api");
            }
        } catch(Exception e) {
            Logger.error(TAG, "Unable to load login config [" + 1720 + "]", e);
            Logger.error(TAG, "activation.login_conf_failed [" + 1720 + "]");
            conf = loadFallback();
        }

        return conf;
    }

    public static ActivationInfo loadFallback() throws IOException {
        // Cleared first so that, if the asset cannot be read, the map stored by a rejected remote
        // response is not left in place.
        i18n = null;

        InputStream respStream = App.getInstance().getResources().getAssets().open("login_conf_fallback.json");
        ActivationInfo conf = ObjectMapperFactory.getMapper().readValue(respStream, ActivationInfo.class);
        respStream.close();
        i18n = conf.i18n;
        return conf;
    }

    /**
     * Translates the key, or falls back to the default when the key has no translation.
     */
    public static String translate(String key, String fallbackDefault) {
        // With no map loaded even the fallback is not used, so the result is an empty string.
        if(i18n == null) return "";

        if(key == null || key.isEmpty()) {
            return translator.translate(fallbackDefault);
        }

        String checkString = translator.translate(key, i18n);
        // A result equal to the key, ignoring case, is taken to mean the key has no entry in the
        // map.
        if(checkString.equalsIgnoreCase(key)) {
            return translator.translate(fallbackDefault);
        }

        return translator.translate(key, i18n);
    }

    public static String translate(String key) {

        if(i18n == null) return "";

        return translator.translate(key, i18n);
    }
}
