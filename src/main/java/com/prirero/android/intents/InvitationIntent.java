/*
 * Copies the invitationToken and email query parameters from the link URI into fields; each keeps
 * its empty default when the URI or that parameter is missing.
 */
package com.prirero.android.intents;

import android.content.Intent;

public class InvitationIntent extends PrireRoIntent {


    public String invitationToken = "";
    public String email = "";

    public InvitationIntent(Intent intent) {
        super(intent);
        if (uri == null) return;

        if (uri.getQueryParameter("invitationToken") != null) {
            invitationToken = uri.getQueryParameter("invitationToken");
        }

        if (uri.getQueryParameter("email")  != null) {
            email = uri.getQueryParameter("email");
        }

    }

}
