package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import common.Logger;

/**
 * The function of a URI that names no known action, or that could not be built: running it only
 * logs the URI.
 */
public class EmptyFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment contextFragment) {
        Logger.warn(TAG, "No function for the uri: " + getUri());
    }
}
