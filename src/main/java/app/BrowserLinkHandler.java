/*
 * Opens a tapped link through an ACTION_VIEW intent, filling in https when the URL has no scheme,
 * and does nothing if no activity can handle it.
 */
package app;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Browser;
import android.text.TextUtils;
import android.view.View;

public final class BrowserLinkHandler implements io.noties.markwon.LinkResolver {

  @Override
  public final void resolve(View view, String url) {
    Uri parsedUri = Uri.parse(url);
    if (TextUtils.isEmpty(parsedUri.getScheme())) {
      parsedUri = parsedUri.buildUpon().scheme("https").build();
    }

    Context context = view.getContext();
    Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
    // Naming this app as the sender lets a browser reuse one window for links coming from it.
    intent.putExtra(Browser.EXTRA_APPLICATION_ID, context.getPackageName());
    try {
      context.startActivity(intent);
    } catch (ActivityNotFoundException ignored) {
    }
  }
}
