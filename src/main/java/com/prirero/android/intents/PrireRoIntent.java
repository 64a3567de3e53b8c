package com.prirero.android.intents;

import android.content.Intent;
import android.net.Uri;

import o.AppConfig;
import common.Logger;

/**
 * With no data, a foreign scheme or a parse failure, type stays null and prireRoScheme stays false.
 */
public class PrireRoIntent extends Intent {
    private static final String TAG = PrireRoIntent.class.getSimpleName();

    public enum PrireRoIntentType {
        ACTIVATION,
        INVITATION,
        RESET_APP_LOCK,
        RESET_EVENT_LOCK,
        PASSWORD_RECOVERY,
        UNKNOW;

        private final static PrireRoIntentType[] ALL_TYPES = {
                ACTIVATION,
                INVITATION,
                RESET_APP_LOCK,
                RESET_EVENT_LOCK,
                PASSWORD_RECOVERY,
                UNKNOW
        };
    }

    public PrireRoIntentType type;
    protected Uri uri;
    public boolean prireRoScheme;


    /**
     * Only uri, type and prireRoScheme come from the given intent; the Intent superclass itself is
     * built empty.
     */
    public PrireRoIntent(Intent intent) {
        if (intent != null && intent.getData() != null) {
            try {
                uri = Uri.parse(intent.getData().toString());

                //handle the app's own scheme or prirero
                if (AppConfig.uriScheme.getScheme().equals(uri.getScheme()) ||
                    ("prirero".equals(uri.getScheme()))) {
                    prireRoScheme = true;

                    // A null authority makes this String switch throw, which is logged below with
                    // type left null.
                    switch (uri.getAuthority()) {
                        case "invite":
                            type = PrireRoIntentType.INVITATION;
                            break;
                        case "resetAppLock":
                            type = PrireRoIntentType.RESET_APP_LOCK;
                            break;
                        case "resetLock":
                            type = PrireRoIntentType.RESET_EVENT_LOCK;
                            break;
                        case "act":
                            type = PrireRoIntentType.ACTIVATION;
                            break;
                        case "password-reset":
                            type = PrireRoIntentType.PASSWORD_RECOVERY;
                            break;
                        default:
                            type = PrireRoIntentType.UNKNOW;
                    }
                }
            } catch (Exception e) {
                // A failure inside the switch comes after prireRoScheme is set, so it can stay true
                // while type is null.
                Logger.log(TAG, "Unable to parse activation code from intent data", e);
            }
        }
    }
}
