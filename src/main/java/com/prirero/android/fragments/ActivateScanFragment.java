/*
 * Abstract base for a scan screen that turns a scanned string into either an invitation or an
 * activation code and hands it to one of two abstract callbacks. onCreateView builds the view and
 * a ScanNavController, onResume hides the action bar and marks the fragment as an activation scan,
 * and setNavMenu sets a translated title. runScanEvents chooses one of three parsing paths, and
 * getCodeFromUrl serves the plain web-URL path.
 */
package com.prirero.android.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import common.Logger;
import common.TranslationHelper;
import o.AppConfig;
import o.ScanNavController;

/**
 * Scan class for when the activation code hasn't been determined yet
 */
public abstract class ActivateScanFragment extends ScanNavFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Cleared before inflateFragmentView runs, so the flag is already false while the view is
        // inflated.
        hasToolbar = false;

        View view = inflateFragmentView(inflater, container, 2131624133);

        navView = new ScanNavController(this, navDoc, view);

        return view;
    }

    @Override
    public void onResume() {
        // Set before super.onResume() so the flag is already true when the superclass resume logic
        // runs.
        isActivationScanFragment = true;

        // The host activity must be an AppCompatActivity, or this cast throws
        // ClassCastException.
        ActionBar ab = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (ab != null) {
            ab.hide();
        }

        super.onResume();
    }

    @Override
    public boolean providesOptionsMenu() {
        return true;
    }

    @Override
    public void setNavMenu() {
        super.setNavMenu();

        ActionBar ab = ((AppCompatActivity) requireActivity()).getSupportActionBar();
        if (ab != null) {
            ab.setTitle(TranslationHelper.getInstance().get("instantiation.scan.title"));
        }
    }

    /**
     * Chooses a path by content: any message containing "invite" goes to the invitation check,
     * then messages starting with the app URI scheme, then anything else as a possible web URL. On
     * every path that does not return early, onActivationCodeScanned gets either the extracted
     * code or the message unchanged.
     */
    @Override
    protected void runScanEvents(String messageWithoutPrefix) {
        String activationCode = messageWithoutPrefix;
        String scheme = AppConfig.uriScheme.getScheme();

        //Check if this contains the invitation text
        if (activationCode.contains("invite")) {
            String email = Uri.parse(messageWithoutPrefix).getQueryParameter("email");
            String invitationToken = Uri.parse(messageWithoutPrefix).getQueryParameter("invitationToken");

            // If either query parameter is missing, control falls through to
            // onActivationCodeScanned with the whole raw message as the code.
            if(email != null && invitationToken != null) {

                onInvitationEmailScanned(invitationToken, email);
                return;
            }
        } else if (messageWithoutPrefix.startsWith(scheme)) {
            //Check if the message is our activation url
            final String URL_SCHEME_ACTIVATION_URL = new StringBuilder().append(scheme).append("://act?").toString();
            activationCode = messageWithoutPrefix.replace(URL_SCHEME_ACTIVATION_URL, "");
        } else {
            //Check if its a http url with the activation code
            String code = getCodeFromUrl(messageWithoutPrefix);
            // Null means there is no "code" parameter or the URL could not be parsed, and the raw
            // message is then used as the code.
            if (code != null) {
                activationCode = code;
            }
        }
        onActivationCodeScanned(activationCode);
    }

    protected
    @Nullable
    String getCodeFromUrl(@NonNull String url) {
        try {
            String queryString = new URL(url).getQuery();
            // A URL without a "?" has no query, so there is no code.
            if (queryString == null) {
                return null;
            }
            String[] pairs = queryString.split("&");
            Map<String, String> queryMap = new HashMap<String, String>();

            for (String pair : pairs) {
                // A pair with no value maps to an empty string. For a repeated key, the last
                // value wins.
                String[] keyValue = pair.split("=");
                // Only keyValue[1] is kept, so "code=a=b" yields "a".
                queryMap.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
            }
            return queryMap.get("code");
        } catch (Exception e) {
            Logger.logError(TAG, "Impossible to parse url with activation code", e);
            return null;
        }
    }

    public abstract void onActivationCodeScanned(String code);

    public abstract void onInvitationEmailScanned(String invitationToken, String email);
}
