/*
 * Empties the shared WebView pool. Each pooled holder is posted as a message with what 0 to the
 * pool's handler, and then every entry is removed from the pool map.
 */
package com.prirero.android.functions;

import android.os.Handler;

import androidx.fragment.app.Fragment;

import java.util.Map;
import java.util.Set;

import common.WebViewHolder;
import common.WebViewPool;

public class FlushWebViewsPoolFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment fragment) {
        WebViewPool webViewPool = WebViewPool.getInstance();

        Set<Map.Entry<Integer, WebViewHolder>> entriesWebViews = webViewPool.webViews.entrySet();
        for (Map.Entry<Integer, WebViewHolder> e : entriesWebViews) {
            final Handler handler = webViewPool.handler;
            final WebViewHolder viewHolder = e.getValue();
            // The message is handled later on the handler's thread, so holders are processed after
            // the map has been cleared.
            handler.obtainMessage(0, viewHolder).sendToTarget();
        }

        // Clearing the entry set removes all mappings from the underlying webViews map.
        entriesWebViews.clear();
    }

}
