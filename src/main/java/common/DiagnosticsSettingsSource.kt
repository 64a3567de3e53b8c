package common

import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.ImageFormat
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView

import app.App
import com.prirero.android.ui.diagnostics.DiagnosticsKey
import o.DiagnosticsSection
import o.DiagnosticsSource as SettingsSource
import shared.AppEnvironment

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.App as MainApplication
import o.DiagnosticsSection as SettingsSection

class DiagnosticsSettingsSource private constructor(
    private val app: MainApplication
) : SettingsSource {
    private val prefs: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app)
    private val mutableFlow = MutableStateFlow<List<SettingsSection>>(listOf())
    private val stateFlow = mutableFlow.asStateFlow()

    companion object {
        @JvmField
        val encodedData = byteArrayOf()
        private var lookupChars: CharArray? = charArrayOf()
        private var keyChar = '\u6938'
        private var rotatingIndex = 1

        private var tempIndex = 0
        private var stateA = 0
        private var stateB = 1

        @JvmField
        val xorKey = 72

        // Decodes an obfuscated string into out[0].
        private fun decodeChars(
            characters: CharArray,
            length: Int,
            offset: Byte,
            out: Array<Any?>
        ) {
            val state = CipherState()
            var map = lookupChars
            if (map != null) {
                val temp = CharArray(map.size)
                for (index in map.indices) {
                    val next = rotatingIndex + 11
                    tempIndex = next % 128
                    val source = map[index]
                    temp[index] = try {
                        val args = arrayOf<Any?>(source.code)
                        val type = ClassResolver.resolve(
                            (android.os.Process.myPid() shr 22) + 853,
                            KeyEvent.normalizeMetaState(0).toChar(),
                            3 - (ViewConfiguration.getWindowTouchSlop() shr 8)
                        ) as Class<*>
                        val size = encodedData.size.toByte()
                        type.getMethod(
                            decodeName(0, size.toInt(), (size - 5).toByte().toInt()),
                            Int::class.javaPrimitiveType
                        ).invoke(null, *args) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                map = temp
            }

            val nameSeed: Byte = 0
            val keyLength = try {
                val args = arrayOf<Any?>(keyChar.code)
                val type = ClassResolver.resolve(
                    852 - ImageFormat.getBitsPerPixel(0),
                    (KeyEvent.getMaxKeyCode() shr 16).toChar(),
                    (ViewConfiguration.getTapTimeout() shr 16) + 3
                ) as Class<*>
                val size = encodedData.size.toByte()
                type.getMethod(
                    decodeName(nameSeed, size.toInt(), (size - 5).toByte().toInt()),
                    Int::class.javaPrimitiveType
                ).invoke(null, *args) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }.code

            val processed = CharArray(length).apply {
                var remaining = length
                if (length % 2 != 0) {
                    remaining = length - 1
                    this[remaining] = (characters[remaining].code - offset).toChar()
                }

                if (remaining > 1) {
                    state.index = 0
                    val next = rotatingIndex + 41
                    tempIndex = next % 128

                    while (state.index < remaining) {
                        state.charA = characters[state.index]
                        state.charB = characters[state.index + 1]

                        if (state.charA == state.charB) {
                            this[state.index] = (state.charA.code - offset).toChar()
                            this[state.index + 1] = (state.charB.code - offset).toChar()
                        } else {
                            state.rowA = state.charA.code / keyLength
                            state.colA = state.charA.code % keyLength
                            state.rowB = state.charB.code / keyLength

                            val found = try {
                                val args = arrayOf<Any?>(state, state, keyLength, state)
                                val packed = ExpandableListView.getPackedPositionForChild(0, 0)
                                val type = ClassResolver.resolve(
                                    View.getDefaultSize(0, 0) + 856,
                                    (-1 - TextUtils.indexOf("", '0', 0, 0)).toChar(),
                                    32 - packed.compareTo(0L)
                                ) as Class<*>
                                type.getMethod(
                                    decodeName(nameSeed, nameSeed.toInt(), (nameSeed - 1).toByte().toInt()),
                                    Any::class.java,
                                    Any::class.java,
                                    Int::class.javaPrimitiveType,
                                    Any::class.java
                                ).invoke(null, *args) as Int
                            } catch (e: Throwable) {
                                throw e.cause ?: e
                            }
                            if (found == state.colB) {
                                try {
                                    val args = arrayOf<Any?>(state, state, keyLength, keyLength)
                                    val uptime = SystemClock.uptimeMillis()
                                    val zoomTimeout = ViewConfiguration.getZoomControlsTimeout()
                                    (ClassResolver.resolve(
                                        uptime.compareTo(0L) + 894,
                                        (32527 - zoomTimeout.compareTo(0L)).toChar(),
                                        KeyEvent.getDeadChar(0, 0) + 3
                                    ) as Class<*>).getMethod(
                                        decodeName(nameSeed, (nameSeed + 5).toByte().toInt(), -1),
                                        Any::class.java,
                                        Any::class.java,
                                        Int::class.javaPrimitiveType,
                                        Int::class.javaPrimitiveType
                                    ).invoke(null, *args)
                                } catch (e: Throwable) {
                                    throw e.cause ?: e
                                }
                                state.rowB =
                                    ((state.rowB
                                            + keyLength) -
                                            1) % keyLength
                                this[state.index] =
                                    map!![(state.rowA *
                                        keyLength) +
                                            state.colA]
                                this[state.index + 1] =
                                    map!![(state.rowB *
                                        keyLength) +
                                            state.colB]
                            } else {
                                if (state.rowA == state.rowB) {
                                    state.colA =
                                        ((state.colA
                                            + keyLength) -
                                                1) % keyLength
                                    state.colB =
                                        ((state.colB
                                            + keyLength) -
                                                1) % keyLength
                                    this[state.index] =
                                        map!![(state.rowA *
                                            keyLength) +
                                                state.colA]
                                    this[state.index + 1] =
                                        map!![(state.rowB *
                                            keyLength) +
                                                state.colB]
                                } else {
                                    this[state.index] =
                                        map!![(state.rowA *
                                            keyLength) +
                                                state.colB]
                                    this[state.index + 1] =
                                        map!![(state.rowB *
                                            keyLength) +
                                                state.colA]
                                }
                            }
                        }
                        state.index += 2
                    }
                }

                for (idx in 0 until length) {
                    this[idx] = (this[idx].code xor 0x359a).toChar()
                }
            }

            out[0] = String(processed)
        }

        // Builds the name of a reflectively looked-up method from encodedData.
        private fun decodeName(
            sizeSeed: Byte,
            start: Int,
            offset: Int
        ): String {
            val bytes = ByteArray(1 - (sizeSeed * 4))
            var offsetIndex = offset + 4
            var encodedIndex = start + 97
            for (i in 0..bytes.lastIndex) {
                offsetIndex += 1
                bytes[i] = encodedIndex.toByte()
                if (i == bytes.lastIndex) break
                encodedIndex += -encodedData[offsetIndex]
            }
            return String(bytes, Charsets.ISO_8859_1)
        }
    }

    constructor(marker: Byte) : this(App.instance)

    constructor() : this(0.toByte())

    override val sections: StateFlow<List<DiagnosticsSection>> get() {
        val counter = stateA + 85
        stateB = counter % 128
        if (counter % 2 == 0) {
            throw NullPointerException()
        }
        return stateFlow
    }

    override fun handle(key: DiagnosticsKey, value: Any): Boolean {
        val counter = stateA + 107
        stateB = counter % 128
        return when (key) {
            DiagnosticsKey.EnableDebugging -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    (ViewConfiguration.getEdgeSlop() shr 16) + 17,
                    (TextUtils.getOffsetAfter("", 0) + 21).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                value.saveBoolean(keyName)
            }

            DiagnosticsKey.DisableAppLock -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    14 - KeyEvent.getDeadChar(0, 0),
                    ((ViewConfiguration.getLongPressTimeout() shr 16) + 8).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                value.saveBoolean(keyName)
            }

            DiagnosticsKey.DsUrl -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    14 - TextUtils.lastIndexOf("", '0', 0, 0),
                    (((android.os.Process.getThreadPriority(0) + 20) shr 6) + 120).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                val saved = value.saveString(keyName)
                ServerUrlOverride.reset(value as String)
                val next = stateB + 79
                stateA = next % 128
                saved
            }

            DiagnosticsKey.OverrideDsUrlEnabled -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    KeyEvent.getDeadChar(0, 0) + 11,
                    (View.getDefaultSize(0, 0) + 107).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                val saved = value.saveBoolean(keyName)
                if (value as? Boolean != true) {
                    val next = stateB + 59
                    stateA = next % 128
                    ServerUrlOverride.reset("")
                    val clearOut = arrayOfNulls<Any>(1)
                    decodeChars(
                        charArrayOf(),
                        15 - KeyEvent.normalizeMetaState(0),
                        (KeyEvent.getDeadChar(0, 0) + 120).toByte(),
                        clearOut
                    )
                    val clearKey = (clearOut[0] as String).intern()
                    "".saveString(clearKey)
                }
                saved
            }

            DiagnosticsKey.AdminMode -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    9 - Color.alpha(0),
                    (19 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                value.saveBoolean(keyName)
            }

            DiagnosticsKey.ShowScan -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    -16777202 - Color.rgb(0, 0, 0),
                    (94 - ExpandableListView.getPackedPositionForChild(0, 0).compareTo(0L)).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                value.saveBoolean(keyName)
            }

            DiagnosticsKey.AppLogs -> {
                val out = arrayOfNulls<Any>(1)
                decodeChars(
                    charArrayOf(),
                    Color.green(0) + 7,
                    ((ViewConfiguration.getFadingEdgeLength() shr 16) + 15).toByte(),
                    out
                )
                val keyName = (out[0] as String).intern()
                value.saveBoolean(keyName)
            }

            else -> false
        }.also { success ->
            if (success) {
                val next = stateB + 57
                stateA = next % 128
                reset()
                if (next % 2 != 0) {
                    throw NullPointerException()
                }
            }
        }
    }

    private fun Any?.saveBoolean(key: String): Boolean {
        val counter = stateB + 73
        stateA = counter % 128
        return if (this !is Boolean) {
            false
        } else {
            prefs.edit()
                .putBoolean(key, (this as Boolean))
                .apply()
            val next = stateB + 49
            stateA = next % 128
            true
        }
    }

    private fun Any?.saveString(key: String): Boolean {
        val counter = stateB + 69
        stateA = counter % 128
        return if (this !is String) {
            val next = stateB + 43
            stateA = next % 128
            false
        } else {
            prefs.edit()
                .putString(key, (this as String))
                .apply()
            true
        }
    }

    override fun reset() {
        mutableFlow.value = listOf<SettingsSection>(
            SettingsSection(
                header = "Service Actions",
                rows = listOf(
                    DiagnosticsRow.ClickableRow(
                        key = DiagnosticsKey.CreateDeviceStatusDoc,
                        value = "Create Device Status Doc"
                    )
                )
            ),
            SettingsSection(
                header = "",
                rows = run {
                    val isOverrideEnabled = prefs.getBoolean(run {
                        val out = arrayOfNulls<Any>(1)
                        val threadTime = SystemClock.currentThreadTimeMillis()
                        val fraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
                        decodeChars(
                            charArrayOf(),
                            threadTime.compareTo(-1L) + 10,
                            (107 - (if (fraction > 0.0f) 1 else if (fraction == 0.0f) 0 else -1)).toByte(),
                            out
                        )
                        (out[0] as String).intern()
                    }, false)
                    mutableListOf<DiagnosticsRow>(
                        DiagnosticsRow.CheckableRow(
                            key = DiagnosticsKey.OverrideDsUrlEnabled,
                            value = "Override enabled",
                            isChecked = isOverrideEnabled
                        )
                    ).apply {
                        if (isOverrideEnabled) {
                            val next = stateB + 109
                            stateA = next % 128
                            val selected = prefs.getString(run {
                                val out = arrayOfNulls<Any>(1)
                                decodeChars(
                                    charArrayOf(),
                                    15 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                    (120 - Color.blue(0)).toByte(),
                                    out
                                )
                                (out[0] as String).intern()
                            }, "")?.also {
                                val found = stateB + 71
                                stateA = found % 128
                            } ?: ""
                            this += DiagnosticsRow.DropdownRow(
                                key = DiagnosticsKey.DsUrl,
                                title = "DS Url:",
                                selectedValue = selected,
                                possibleValues = listOf(
                                    run {
                                        val out = arrayOfNulls<Any>(1)
                                        decodeChars(
                                            charArrayOf(),
                                            MotionEvent.axisFromString("") + 31,
                                            (101 - ViewConfiguration.getZoomControlsTimeout().compareTo(0L)).toByte(),
                                            out
                                        )
                                        (out[0] as String).intern()
                                    },
                                    "https://api.stage.example/api/v1/",
                                    "https://api.dev.example/api/v1/",
                                    "https://api.alt.example/api/v1/"
                                )
                            )
                        }
                    }
                }
            ),
            SettingsSection(
                header = "Application",
                rows = listOf(
                    DiagnosticsRow.DataRow(
                        key = DiagnosticsKey.AppVersion,
                        title = "App Version:",
                        value = "2.18.0+1"
                    ),
                    DiagnosticsRow.DataRow(
                        key = DiagnosticsKey.AppBranch,
                        title = "App Branch:",
                        value = AppEnvironment.instance.branch()
                    ),
                    DiagnosticsRow.DataRow(
                        key = DiagnosticsKey.AppCommit,
                        title = "App Commit:",
                        value = AppEnvironment.instance.commit()
                    ),
                    DiagnosticsRow.DataRow(
                        key = DiagnosticsKey.AppBranding,
                        title = "App Branding:",
                        value = app.branding()
                    ),
                    DiagnosticsRow.DataRow(
                        key = DiagnosticsKey.AppBuildDate,
                        title = "Build date:",
                        value = AppEnvironment.instance.buildDate()
                    ),
                    DiagnosticsRow.DataRow(
                        key = DiagnosticsKey.AppId,
                        title = "App id:",
                        value = app.packageName
                    ),
                    DiagnosticsRow.CheckableRow(
                        key = DiagnosticsKey.ShowScan,
                        value = "Show Scan Button",
                        isChecked = prefs.getBoolean(run {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                charArrayOf(),
                                View.combineMeasuredStates(0, 0) + 14,
                                ((ViewConfiguration.getKeyRepeatDelay() shr 16) + 95).toByte(),
                                out
                            )
                            (out[0] as String).intern()
                        }, false)
                    ),
                    DiagnosticsRow.CheckableRow(
                        key = DiagnosticsKey.AdminMode,
                        value = "Admin Mode",
                        isChecked = prefs.getBoolean(run {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                charArrayOf(),
                                9 - Color.green(0),
                                ((ViewConfiguration.getMaximumFlingVelocity() shr 16) + 20).toByte(),
                                out
                            )
                            (out[0] as String).intern()
                        }, false)
                    ),
                    DiagnosticsRow.ClickableRow(
                        key = DiagnosticsKey.AppSettings,
                        value = "Open app settings"
                    )
                )
            ),
            SettingsSection(
                header = "Local Notifications",
                rows = listOf(
                    DiagnosticsRow.ClickableRow(
                        key = DiagnosticsKey.ReloadNotifications,
                        value = "Reload Local Notifications"
                    )
                )
            ),
            SettingsSection(
                header = "Logs output",
                rows = listOf(
                    DiagnosticsRow.CheckableRow(
                        key = DiagnosticsKey.AppLogs,
                        value = "App logs",
                        isChecked = prefs.getBoolean(run {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                charArrayOf(),
                                7 - ((android.os.Process.getThreadPriority(0) + 20) shr 6),
                                (15 - ExpandableListView.getPackedPositionForGroup(0).compareTo(0L)).toByte(),
                                out
                            )
                            (out[0] as String).intern()
                        }, false)
                    )
                )
            ),
            SettingsSection(
                header = "App lock",
                rows = listOf(
                    DiagnosticsRow.CheckableRow(
                        key = DiagnosticsKey.DisableAppLock,
                        value = "Disable",
                        isChecked = prefs.getBoolean(run {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                charArrayOf(),
                                Gravity.getAbsoluteGravity(0, 0) + 14,
                                (View.getDefaultSize(0, 0) + 8).toByte(),
                                out
                            )
                            (out[0] as String).intern()
                        }, false)
                    )
                )
            ),
            SettingsSection(
                header = "Enable debugging",
                rows = listOf(
                    DiagnosticsRow.CheckableRow(
                        key = DiagnosticsKey.EnableDebugging,
                        value = "Enable debugging {JS, AS etc.}",
                        isChecked = prefs.getBoolean(run {
                            val out = arrayOfNulls<Any>(1)
                            decodeChars(
                                charArrayOf(),
                                17 - (ViewConfiguration.getDoubleTapTimeout() shr 16),
                                ((ViewConfiguration.getPressedStateDuration() shr 16) + 21).toByte(),
                                out
                            )
                            (out[0] as String).intern()
                        }, false)
                    )
                )
            )
        )
    }
}
