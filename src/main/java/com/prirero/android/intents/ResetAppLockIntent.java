/*
 * Reads the token query parameter from the link URI; it is empty without a URI and null without
 * the parameter.
 */
package com.prirero.android.intents;

import android.content.Intent;

public class ResetAppLockIntent extends PrireRoIntent {
    public String token = "";

    public ResetAppLockIntent(Intent intent) {
        super(intent);

        if (uri != null) {
            token = uri.getQueryParameter("token");
        }
    }
}
