/*
 * Builds Coil cache keys from URIs; android.resource URIs get a suffix computed from the current
 * resource configuration.
 */
package o

import android.net.Uri
import coil.key.Keyer as KeyGenerator
import coil.request.Options

public class UriKeyGenerator: KeyGenerator<Uri> {
  /**
   * Other schemes use the full URI string unchanged.
   */
  public override fun key(flag: Uri, args: Options): String = if (flag.scheme ==
      "android.resource") { "$flag-${ActiveStateChecker.width(args.context.resources.configuration)
      }" } else { flag.toString() }
}
