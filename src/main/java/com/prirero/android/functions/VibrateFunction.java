/*
 * Vibrates the device for 1000 ms through the app-wide Vibrator service, so the fragment passed to
 * execute is never used. Any exception on the way, including a null service, is logged, not
 * thrown.
 */
package com.prirero.android.functions;

import android.content.Context;
import android.os.Vibrator;

import androidx.fragment.app.Fragment;

import common.Logger;
import app.App;

class VibrateFunction extends PrireRoFunction {
    protected static final String TAG = VibrateFunction.class.getSimpleName();

    @Override
    public void execute(Fragment contextFragment) {
        try {
            final Vibrator v = (Vibrator) App.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
            v.vibrate(1000);
        } catch (Exception e) {
            Logger.error(TAG, "Unable to perform action!", e);
        }
    }
}
