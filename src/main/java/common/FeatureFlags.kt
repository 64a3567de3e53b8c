package common

/** Feature switches of this build of the app; events still decide through their own settings. */
object FeatureFlags {

    class Flag(@Volatile var enabled: Boolean) {
        fun read(): Boolean = enabled
    }

    private val agendaDiscover = Flag(true)

    /** The discover variant of the agenda, used where the event enables "agenda-discover". */
    @JvmStatic
    fun agendaDiscover(): Flag = agendaDiscover

    private val unifiedTimeZone = Flag(false)

    /** Template times (todevicets / toeventts) move between the event's and the device's time zone when on. */
    @JvmStatic
    fun unifiedTimeZone(): Flag = unifiedTimeZone

    /** presentnav's tab transitions: overlapped enter transitions when on, exit ones otherwise. */
    @Volatile
    var useOverlappedTrasitionsForNavigation: Boolean = false

    /** Home feed views open in the Compose home feed (HomeFeedComposeFragment) when on; this build keeps it off. */
    fun isComposeHomeFeedEnabled(): Boolean = false

    /** Screens skip their compose parts when this is on; this build always has compose. */
    fun isComposeDisabled(): Boolean = false
}
