package app

import okhttp3.Authenticator
import okhttp3.Response
import okhttp3.Route

/**
 * The OkHttp authenticator of the shared client. The server's session is renewed by the event session
 * renewer, not per request, so a 401 is handed back to the caller as it is (no retry).
 */
class SpanEventMapper : Authenticator {
    override fun authenticate(route: Route?, response: Response) = null
}
