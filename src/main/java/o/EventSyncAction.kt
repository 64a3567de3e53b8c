/*
 * Opens an event for the given act code, reusing the cached event when its act code matches and
 * otherwise opening it by code with the event id and cookie. On non-tablets the web storage
 * cookies are cleared first, and outcomes reach the caller only through the finishEvent and fail
 * callbacks.
 */
package o

import com.prirero.android.domain.data.model.PrireRoEvent

suspend fun EventSyncAction(
        isTablet: Boolean,
        container: DefaultAppContainer,
        currentActCode: String,
        fail: (Throwable, Int) -> Unit,
        finish: Boolean,
        silent: Boolean,
        finishEvent: (PrireRoEvent) -> Unit,
        tinyEventId: String,
        cookie: String
) {

    if (!isTablet) {
        // This runs before either open path below, so the cookie jar is already empty when the
        // event is opened.
        val httpContainer = container.webStorage()
        // Clear cookies from cookie jar
        httpContainer.cookieManager.removeAllCookies(null)
        httpContainer.cookieManager.flush()
    }

    // The session check only applies to one build flavor
    if ("flavoralpha" == "flavorbeta") {
        if (!container.checkSession(currentActCode, fail)) {
            return
        }
    }

    val cachedEvents = container.eventRepository()
    // The cached event is read inside a transaction. A null result fails the comparison below and
    // sends the call down the by-code path.
    val cachedEvent = runInTransaction(cachedEvents.database) {
        eventQuery(cachedEvents)()
    }

    if (currentActCode == cachedEvent?.actCode) {
        container.openEvent(cachedEvent, finish, silent, finishEvent, fail)
    } else {
        container.openEventByCode(
            currentActCode,
            tinyEventId,
            cookie,
            finish, silent, finishEvent, fail
        )
    }
}
