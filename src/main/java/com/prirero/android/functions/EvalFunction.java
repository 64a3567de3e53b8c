package com.prirero.android.functions;

import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.honda.hondaevents.R;

import common.Logger;

/**
 * Execute any javascript function
 *
 * Be careful with security implication of calling javascript function ! This function only works with webview based html !
 */
@SuppressWarnings("Unused")
class EvalFunction extends PrireRoFunction {

    @Override
    public void execute(Fragment fragment) {
        String js = (String) getParameters().get("js");
        try {
            ViewGroup container = (ViewGroup) fragment.getActivity().findViewById(R.id.scan_webview_container);
            if (container == null) {
                container = (ViewGroup) fragment.getActivity().findViewById(R.id.web_view_container);
            }

            if (container != null) {
                WebView webView = (WebView) container.getChildAt(0);
                webView.loadUrl("javascript:" + js);
            }
        } catch(Exception e) {
            Logger.logError(e, "Impossible to execute eval function: ");
        }
    }
}
