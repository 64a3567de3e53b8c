package com.prirero.android.functions;

import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.Fragment;

import common.Logger;

/**
 * Opens an external app resolving a url whose scheme is not prirero
 */
public class SystemFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment contextFragment) {
        // Hands the whole URI to ACTION_VIEW. The resolveActivity check means that, when no app
        // can handle it, a warning is logged instead of an ActivityNotFoundException being thrown.
        final Intent intent = new Intent(Intent.ACTION_VIEW, getUri().rootUri);
        // The fragment must be attached, because getActivity() is dereferenced.
        final PackageManager packageManager = contextFragment.getActivity().getPackageManager();
        if (intent.resolveActivity(packageManager) != null) {
            // request code for the activity result
            contextFragment.getActivity().startActivityForResult(intent, 27083);
        } else {
            Logger.warn(TAG, "No external system app registered for URL: " + getUri().rootUri);
        }
    }
}
