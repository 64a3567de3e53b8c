package o

import android.net.Uri

public class UriKeyGenerator: KeyGenerator<Uri> {
  /**
   * android.resource URIs get a suffix from the current resource configuration, so each
   * configuration gets its own key. Other URIs use their string form.
   */
  public override fun generate(flag: Uri, args: ContinuationCallback): String = if (flag.scheme ==
      "android.resource") { "$flag-${ActiveStateChecker.width(args.context.resources.configuration)
      }" } else { flag.toString() }
}
