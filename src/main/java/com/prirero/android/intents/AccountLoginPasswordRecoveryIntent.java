/*
 * Takes the resetPasswordToken query parameter from the parsed link URI; it stays empty without a
 * URI and is null without the parameter.
 */
package com.prirero.android.intents;

import android.content.Intent;

public class AccountLoginPasswordRecoveryIntent extends PrireRoIntent {
    public String passwordResetToken = "";

    public AccountLoginPasswordRecoveryIntent(Intent intent) {
        super(intent);

        if (uri != null) {
            passwordResetToken = uri.getQueryParameter("resetPasswordToken");
        }
    }
}
