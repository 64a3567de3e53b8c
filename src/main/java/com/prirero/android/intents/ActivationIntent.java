/*
 * Uses the link URI's whole query string, upper-cased, as the activation code; it stays empty when
 * there is no query.
 */
package com.prirero.android.intents;

import android.content.Intent;

public class ActivationIntent extends PrireRoIntent {
    public String activationCode = "";

    public ActivationIntent(Intent intent) {
        super(intent);

        if (uri != null && uri.getQuery() != null) {
            activationCode = uri.getQuery().toUpperCase();
        }
    }
}
