/*
 * A WebView that, whichever constructor is used, turns on JavaScript, plugins, script-opened
 * windows, zoom controls and file access, and reports each finished page load to an optional
 * listener. setMediaViewListener can replace that listener at any time, and a null listener is
 * skipped.
 */
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class ConfigurableWebView extends WebView {
    MediaViewListener mediaViewListener;

    public ConfigurableWebView(Context context) {
        super(context);
        init();
    }

    public ConfigurableWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
    }

    public ConfigurableWebView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportMultipleWindows(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setAllowFileAccess(true);
        final ConfigurableWebView configurableWebView = this;
        setWebViewClient(new WebViewClient() {
            @Override
            public final void onPageFinished(WebView webView, String str) {
                super.onPageFinished(webView, str);
                // Read at each callback rather than captured in init, because init runs from the
                // constructor before any listener can be set.
                MediaViewListener listener = configurableWebView.mediaViewListener;
                if (listener != null) {
                    listener.onPageLoaded();
                }
            }
        });
        setWebChromeClient(new WebChromeClient());
    }

    public final void setMediaViewListener(MediaViewListener listener) {
        this.mediaViewListener = listener;
    }
}
