/*
 * Asks the shared NetworkHelper to flush replications, passing false, and does not use the
 * fragment.
 */
package com.prirero.android.functions;

import androidx.fragment.app.Fragment;

import common.NetworkHelper;

public class FlushReplicationsFunction extends PrireRoFunction {
    @Override
    public void execute(Fragment fragment) {
        NetworkHelper.getInstance().flush(false);
    }
}
