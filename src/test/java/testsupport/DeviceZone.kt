package testsupport

import org.joda.time.DateTimeZone
import java.util.TimeZone

/**
 * The device's time zone changed while the app runs (the system resets java.util's default zone; Joda keeps the one it read
 * first): [block] runs in a zone other than Joda's, which it is handed, and the device's zone is put back after.
 */
fun <T> inAnotherDeviceZone(block: (TimeZone) -> T): T {
    val device = TimeZone.getDefault()
    val zone = TimeZone.getTimeZone(if (DateTimeZone.getDefault().id == "Asia/Tokyo") "America/New_York" else "Asia/Tokyo")
    TimeZone.setDefault(zone)
    try {
        return block(zone)
    } finally {
        TimeZone.setDefault(device)
    }
}
