package o

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.Toast
import androidx.cardview.widget.CardView
import com.honda.hondaevents.R
import com.pspdfkit.configuration.page.PageLayoutMode
import com.pspdfkit.configuration.page.PageScrollDirection
import com.pspdfkit.configuration.page.PageScrollMode
import com.pspdfkit.configuration.settings.SettingsMenuItemType
import com.pspdfkit.configuration.theming.ThemeMode
import com.pspdfkit.internal.h5
import com.pspdfkit.internal.ik
import com.pspdfkit.utils.PdfLog
import java.util.EnumSet

open class SettingsModePicker : CardView {
    interface Listener {
        fun OnPageLayoutChange(layoutMode: PageLayoutMode)
        fun OnScrollModeChange(scrollMode: PageScrollMode)
        fun OnScrollDirectionChange(scrollDirection: PageScrollDirection)
        fun OnThemeChange(themeMode: ThemeMode)
        fun OnScreenTimeoutChange(screenTimeoutMode: Long)
    }

    private var layoutMode: PageLayoutMode? = null
    private var scrollMode: PageScrollMode? = null
    private var scrollDirection: PageScrollDirection? = null
    private var themeMode: ThemeMode? = null
    private var screenTimeout = 0L
    private var modeListener: Listener? = null
    private lateinit var jumpButton: OptionView
    private lateinit var continuousButton: OptionView
    private lateinit var singleButton: OptionView
    private lateinit var doubleButton: OptionView
    private lateinit var autoButton: OptionView
    private lateinit var horizontalButton: OptionView
    private lateinit var verticalButton: OptionView
    private lateinit var defaultThemeButton: OptionView
    private lateinit var nightThemeButton: OptionView
    private lateinit var screenAwakeSeparator: View
    private lateinit var screenAwakeContainer: LinearLayout
    private lateinit var screenAwakeSwitch: SwitchView

    constructor(context: Context) : super(context) {
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflateViews()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttrs: Int) : super(context, attrs, defStyleAttrs) {
        inflateViews()
    }

    private fun inflateViews() {
        LayoutInflater.from(context).inflate(2131624345, this, true)

        jumpButton = findViewById(R.id.pspdf__transition_jump_button)
        continuousButton = findViewById(R.id.pspdf__transition_continuous_button)
        singleButton = findViewById(R.id.pspdf__layout_single_button)
        doubleButton = findViewById(R.id.pspdf__layout_double_button)
        autoButton = findViewById(R.id.pspdf__layout_auto_button)
        horizontalButton = findViewById(R.id.pspdf__scroll_horizontal_button)
        verticalButton = findViewById(R.id.pspdf__scroll_vertical_button)
        defaultThemeButton = findViewById(R.id.pspdf__theme_default_button)
        nightThemeButton = findViewById(R.id.pspdf__theme_night_button)
        screenAwakeSeparator = findViewById(R.id.pspdf__screen_awake_separator)
        screenAwakeContainer = findViewById(R.id.pspdf__screen_awake_container)
        screenAwakeSwitch = findViewById(R.id.pspdf__screen_awake_switch)

        jumpButton.setOnClickListener(makeTransitionClickListener(PageScrollMode.PER_PAGE))
        continuousButton.setOnClickListener(makeTransitionClickListener(PageScrollMode.CONTINUOUS))
        singleButton.setOnClickListener(makeLayoutClickListener(PageLayoutMode.SINGLE))
        doubleButton.setOnClickListener(makeLayoutClickListener(PageLayoutMode.DOUBLE))
        autoButton.setOnClickListener(makeLayoutClickListener(PageLayoutMode.AUTO))
        horizontalButton.setOnClickListener(makeScrollDirectionClickListener(PageScrollDirection.HORIZONTAL))
        verticalButton.setOnClickListener(makeScrollDirectionClickListener(PageScrollDirection.VERTICAL))
        defaultThemeButton.setOnClickListener(makeThemeClickListener(ThemeMode.DEFAULT))
        nightThemeButton.setOnClickListener(makeThemeClickListener(ThemeMode.NIGHT))
        if (defaultThemeButton.iconView != null) {
            val themeDrawableDefault = makeThemeDrawable(ThemeMode.DEFAULT)
            defaultThemeButton.iconView.setImageDrawable(themeDrawableDefault)
        }
        if (nightThemeButton.iconView != null) {
            val themeDrawableNight = makeThemeDrawable(ThemeMode.NIGHT)
            nightThemeButton.iconView.setImageDrawable(themeDrawableNight)
        }
        screenAwakeSwitch.setOnCheckedChangeListener(makeScreenAwakeListener())
    }

    private fun updateLayoutButtons() {
        singleButton.isActivated = layoutMode == PageLayoutMode.SINGLE
        doubleButton.isActivated = layoutMode == PageLayoutMode.DOUBLE
        autoButton.isActivated = layoutMode == PageLayoutMode.AUTO
        singleButton.isEnabled = true
        doubleButton.isEnabled = true
        autoButton.isEnabled = true
    }

    private fun updateThemeButtons() {
        defaultThemeButton.isActivated = themeMode == ThemeMode.DEFAULT
        nightThemeButton.isActivated = themeMode == ThemeMode.NIGHT
    }

    private fun updateTransitionButtons() {
        jumpButton.isActivated = scrollMode == PageScrollMode.PER_PAGE
        continuousButton.isActivated = scrollMode == PageScrollMode.CONTINUOUS
    }

    private fun updateScrollDirectionButtons() {
        horizontalButton.isActivated = scrollDirection == PageScrollDirection.HORIZONTAL
        verticalButton.isActivated = scrollDirection == PageScrollDirection.VERTICAL
    }

    /**
     * Runs the integrity check and, in continuous scroll mode, locks the page layout to auto.
     * Returns true when the layout buttons were locked.
     */
    private fun updateLayoutAvailability(): Boolean {
        var cache: Array<Any?>? = null
        var verify = true
        val stale: Boolean = try {
            val timestampHolder = ClassResolver.resolve(85, '\u0000', 18) as Class<*>
            val timestampSeed = fieldNameBytes[6]
            val timestamp = timestampHolder.getField(
                decodeFieldName(timestampSeed.toInt(), timestampSeed.toInt(), (timestampSeed - 1).toByte().toInt())
            ).getLong(null)
            if (timestamp == -1L) {
                true
            } else {
                val clockClass = Class.forName(decodeKeyed(0, charArrayOf()))
                val clockMethod = decodeKeyed(0, charArrayOf())
                timestamp + 1872L < (clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long)
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        if (!stale) {
            val cacheHolder = ClassResolver.resolve(85, '\u0000', 18) as Class<*>
            val cacheSeed = (fieldNameBytes[6] - 1).toByte()
            cache = cacheHolder.getField(
                decodeFieldName(cacheSeed.toInt(), cacheSeed.toInt(), fieldNameBytes[6].toInt())
            ).get(null) as Array<Any?>
        } else {
            val appClass = Class.forName(decodeKeyed(0, charArrayOf()))
            var context = appClass.getMethod(decodeKeyed(0, charArrayOf())).invoke(null) as Context?
            if (context != null) {
                context = context.applicationContext
            }
            if (context == null) {
                verify = false
            } else {
                val checkValue: Int = try {
                    val checkClass = Class.forName(
                        decodeReflectionName(37, reflectionNameBytes[25].toInt(), reflectionNameBytes[25].toInt())
                    )
                    checkClass.getMethod(
                        decodeReflectionName(
                            reflectionNameBytes[35].toInt(),
                            reflectionNameBytes[25].toInt(),
                            reflectionNameBytes[7].toInt()
                        ),
                        Any::class.java
                    ).invoke(null, this) as Int
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                cache = try {
                    val lookupClass = Class.forName(
                        decodeLookupName(lookupBytes[27].toInt(), lookupBytes[16].toInt(), lookupBytes[24].toInt())
                    )
                    val lookupMethod = decodeLookupName(
                        (LOOKUP_SEED ushr 1).toByte().toInt(),
                        lookupBytes[24].toInt(),
                        lookupBytes[16].toInt()
                    )
                    val contextType = Class.forName(
                        decodeReflectionName(
                            reflectionNameBytes[25].toInt(),
                            reflectionNameBytes[7].toInt(),
                            reflectionNameBytes[32].toInt()
                        )
                    )
                    lookupClass.getMethod(
                        lookupMethod,
                        contextType,
                        Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType
                    ).invoke(null, context, checkValue, 4) as Array<Any?>
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                val cacheHolder = ClassResolver.resolve(85, '\u0000', 18) as Class<*>
                val cacheSeed = (fieldNameBytes[6] - 1).toByte()
                cacheHolder.getField(
                    decodeFieldName(cacheSeed.toInt(), cacheSeed.toInt(), fieldNameBytes[6].toInt())
                ).set(null, cache)
                val now: Long = try {
                    val clockClass = Class.forName(decodeKeyed(0, charArrayOf()))
                    clockClass.getDeclaredMethod(decodeKeyed(0, charArrayOf())).invoke(null) as Long
                } catch (e: Exception) {
                    throw RuntimeException()
                }
                val timestampHolder = ClassResolver.resolve(85, '\u0000', 18) as Class<*>
                val timestampSeed = fieldNameBytes[6]
                timestampHolder.getField(
                    decodeFieldName(timestampSeed.toInt(), timestampSeed.toInt(), (timestampSeed - 1).toByte().toInt())
                ).set(null, now)
            }
        }

        if (verify) {
            val expected = (cache!![1] as IntArray)[0]
            val actual = (cache[0] as IntArray)[0]
            if (actual != expected) {
                val reports: MutableList<Any?> = ArrayList()
                val firstReport = try {
                    (ClassResolver.resolve(1227, '\u0000', 48) as Class<*>)
                        .getMethod("write", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any?>(cache))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(firstReport)
                val secondReport = try {
                    (ClassResolver.resolve(1227, '\u0000', 48) as Class<*>)
                        .getMethod("RemoteActionCompatParcelizer", Array<Any>::class.java)
                        .invoke(null, *arrayOf<Any?>(cache))
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                reports.add(secondReport)
                val missing: Int? = null
                Toast.makeText(null, actual + missing!!, 1).show()
            }
        }

        if (scrollMode == PageScrollMode.CONTINUOUS) {
            singleButton.isActivated = false
            doubleButton.isActivated = false
            autoButton.isActivated = true
            singleButton.isEnabled = false
            doubleButton.isEnabled = false
            autoButton.isEnabled = false
            return true
        }
        return false
    }

    private fun makeLayoutClickListener(mode: PageLayoutMode): View.OnClickListener {
        return View.OnClickListener { onPageLayoutSelected(mode) }
    }

    private fun makeTransitionClickListener(mode: PageScrollMode): View.OnClickListener {
        return View.OnClickListener { onTransitionModeSelected(mode) }
    }

    private fun makeScrollDirectionClickListener(scrollDirection: PageScrollDirection): View.OnClickListener {
        return View.OnClickListener { onScrollDirectionSelected(scrollDirection) }
    }

    private fun makeThemeClickListener(themeMode: ThemeMode): View.OnClickListener {
        return View.OnClickListener { onThemeModeSelected(themeMode) }
    }

    private fun makeThemeDrawable(themeMode: ThemeMode): StateListDrawable? {
        val accentColor = ResourceUtils.getColor(context, 2131100028)
        val normalColor = ResourceUtils.getColor(context, 2131100029)
        val sld = StateListDrawable()

        when (themeMode.ordinal) {
            0 -> {
                sld.addState(intArrayOf(android.R.attr.state_activated), h5.a(context, accentColor, Color.WHITE))
                sld.addState(intArrayOf(), h5.a(context, normalColor, Color.WHITE))
            }
            1 -> {
                sld.addState(intArrayOf(android.R.attr.state_activated), h5.a(context, accentColor, Color.BLACK))
                sld.addState(intArrayOf(), h5.a(context, normalColor, Color.BLACK))
            }
            else -> {
                PdfLog.e("PSPDFKit.SettingsModePicker", "Theme %s mode not handled", themeMode)
                return null
            }
        }
        return sld
    }

    private fun makeScreenAwakeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { _, isChecked -> setScreenAwakeFromListener(isChecked) }
    }

    fun setItemsVisibility(enabledItems: EnumSet<SettingsMenuItemType>) {
        if (enabledItems.contains(SettingsMenuItemType.PAGE_TRANSITION)) {
            findViewById<View>(R.id.pspdf__transition_header).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__transition_container).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__layout_separator).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.pspdf__transition_header).visibility = GONE
            findViewById<View>(R.id.pspdf__transition_container).visibility = GONE
            findViewById<View>(R.id.pspdf__layout_separator).visibility = GONE
        }

        if (enabledItems.contains(SettingsMenuItemType.PAGE_LAYOUT)) {
            findViewById<View>(R.id.pspdf__layout_header).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__layout_container).visibility = VISIBLE
            if (enabledItems.contains(SettingsMenuItemType.PAGE_TRANSITION)) {
                findViewById<View>(R.id.pspdf__layout_separator).visibility = VISIBLE
            }
        } else {
            findViewById<View>(R.id.pspdf__layout_header).visibility = GONE
            findViewById<View>(R.id.pspdf__layout_container).visibility = GONE
            findViewById<View>(R.id.pspdf__layout_separator).visibility = GONE
        }

        if (enabledItems.contains(SettingsMenuItemType.SCROLL_DIRECTION)) {
            findViewById<View>(R.id.pspdf__scroll_header).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__scroll_container).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__scroll_separator).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.pspdf__scroll_header).visibility = GONE
            findViewById<View>(R.id.pspdf__scroll_container).visibility = GONE
            findViewById<View>(R.id.pspdf__scroll_separator).visibility = GONE
        }

        if (enabledItems.contains(SettingsMenuItemType.THEME)) {
            findViewById<View>(R.id.pspdf__theme_header).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__theme_container).visibility = VISIBLE
            findViewById<View>(R.id.pspdf__theme_separator).visibility = VISIBLE
        } else {
            findViewById<View>(R.id.pspdf__theme_header).visibility = GONE
            findViewById<View>(R.id.pspdf__theme_container).visibility = GONE
            findViewById<View>(R.id.pspdf__theme_separator).visibility = GONE
        }

        if (enabledItems.contains(SettingsMenuItemType.SCREEN_AWAKE) && (screenTimeout == 0L || screenTimeout == java.lang.Long.MAX_VALUE)) {
            screenAwakeContainer.visibility = View.VISIBLE
            screenAwakeSeparator.visibility = View.VISIBLE
        } else {
            screenAwakeContainer.visibility = View.GONE
            screenAwakeSeparator.visibility = View.GONE
        }
    }

    fun setOnModeChangedListener(l: Listener?) {
        modeListener = l
    }

    fun setPageLayoutMode(mode: PageLayoutMode) {
        ik.a(mode, "layout")
        writeLayoutMode(mode, false)
    }

    fun setScreenTimeoutMode(mode: Long) {
        screenTimeout = mode
        when {
            mode == 0L -> {
                screenAwakeSeparator.visibility = VISIBLE
                screenAwakeContainer.visibility = VISIBLE
                screenAwakeSwitch.setOnCheckedChangeListener(null)
                screenAwakeSwitch.setChecked(false)
                screenAwakeSwitch.setOnCheckedChangeListener(makeScreenAwakeListener())
            }
            mode == java.lang.Long.MAX_VALUE -> {
                screenAwakeSeparator.visibility = VISIBLE
                screenAwakeContainer.visibility = VISIBLE
                screenAwakeSwitch.setOnCheckedChangeListener(null)
                screenAwakeSwitch.setChecked(true)
                screenAwakeSwitch.setOnCheckedChangeListener(makeScreenAwakeListener())
            }
            else -> {
                screenAwakeSeparator.visibility = GONE
                screenAwakeContainer.visibility = GONE
                screenAwakeSwitch.setOnCheckedChangeListener(null)
            }
        }
    }

    fun setScrollMode(scrollDirection: PageScrollDirection) {
        ik.a(scrollDirection, "scroll")
        writeScrollDirection(scrollDirection, false)
    }

    fun setThemeMode(mode: ThemeMode) {
        ik.a(mode, decodeString(true, byteArrayOf(), intArrayOf()).intern())
        writeThemeMode(mode, false)
    }

    fun setTransitionMode(mode: PageScrollMode) {
        ik.a(mode, "transition")
        writeScrollMode(mode, false)
    }

    internal fun onPageLayoutSelected(mode: PageLayoutMode) {
        writeLayoutMode(mode, true)
    }

    internal fun onTransitionModeSelected(mode: PageScrollMode) {
        writeScrollMode(mode, true)
    }

    internal fun onScrollDirectionSelected(scrollDirection: PageScrollDirection) {
        writeScrollDirection(scrollDirection, true)
    }

    internal fun onThemeModeSelected(mode: ThemeMode) {
        writeThemeMode(mode, true)
    }

    private fun writeLayoutMode(mode: PageLayoutMode, notify: Boolean) {
        if (layoutMode == mode) {
            updateLayoutAvailability()
            return
        }

        layoutMode = mode
        updateLayoutButtons()
        if (notify) {
            modeListener?.OnPageLayoutChange(mode)
        }
        updateLayoutAvailability()
    }

    private fun writeScrollDirection(scrollDirection: PageScrollDirection, notify: Boolean) {
        if (this.scrollDirection === scrollDirection) {
            updateLayoutAvailability()
            return
        }

        this.scrollDirection = scrollDirection
        if (scrollDirection == PageScrollDirection.HORIZONTAL) {
            continuousButton.setIcon(ResourceUtils.getDrawable(context, R.drawable.pspdf__ic_settings_continuous_horizontal))
        } else {
            continuousButton.setIcon(ResourceUtils.getDrawable(context, R.drawable.pspdf__ic_settings_continuous_vertical))
        }

        updateScrollDirectionButtons()

        if (notify) {
            modeListener?.OnScrollDirectionChange(scrollDirection)
        }
        updateLayoutAvailability()
    }

    private fun writeScrollMode(scrollMode: PageScrollMode, notify: Boolean) {
        if (this.scrollMode !== scrollMode) {
            this.scrollMode = scrollMode
            updateTransitionButtons()
            if (notify) modeListener?.OnScrollModeChange(scrollMode)
        }
        if (!updateLayoutAvailability()) {
            updateLayoutButtons()
        }
    }

    private fun writeThemeMode(mode: ThemeMode, notify: Boolean) {
        if (themeMode === mode) {
            updateLayoutAvailability()
            return
        }

        themeMode = mode
        updateThemeButtons()
        if (notify) modeListener?.OnThemeChange(mode)
        updateLayoutAvailability()
    }

    internal fun setScreenAwakeFromListener(value: Boolean) {
        val screenTimeoutMode = if (value) java.lang.Long.MAX_VALUE else 0L
        modeListener?.OnScreenTimeoutChange(screenTimeoutMode)
    }

    companion object {
        private var charTable: CharArray? = null

        @JvmField
        val methodNameBytes = byteArrayOf()

        @JvmField
        val lookupBytes = byteArrayOf()

        const val LOOKUP_SEED = 143

        @JvmField
        val fieldNameBytes = byteArrayOf()

        private var reflectionNameBytes = byteArrayOf()

        private const val CIPHER_KEY = 7000938249601949121L

        init {
            initCharTable()
        }

        private fun initCharTable() {
            charTable = charArrayOf()
        }

        // Decodes a string by XOR-ing each char with the key prefix and its position.
        private fun decodeKeyed(seed: Int, data: CharArray): String {
            val cursor = KeyedCursor()
            val chars = KeyedCursor.unpack(CIPHER_KEY xor 0x7cda04a882d7a2cbL, data, seed)
            cursor.index = 4
            while (cursor.index < chars.size) {
                cursor.offset = cursor.index - 4
                chars[cursor.index] = ((chars[cursor.index].code xor chars[cursor.index % 4].code).toLong()
                        xor (cursor.offset * (CIPHER_KEY xor 0x7cda04a882d7a2cbL))).toInt().toChar()
                cursor.index++
            }
            return String(chars, 4, chars.size - 4)
        }

        // Decodes a string from the char table: maps, mixes, rotates, optionally reverses and shifts it.
        private fun decodeString(reverse: Boolean, flags: ByteArray?, params: IntArray): String {
            val cursor = DecodeCursor()
            val start = params[0]
            val length = params[1]
            val shift = params[2]
            val rotation = params[3]
            var table = charTable
            if (table != null) {
                val size = table.size
                val mapped = CharArray(size)
                var i = 0
                while (i < size) {
                    val value: Char = try {
                        val mapper = ClassResolver.resolve(65, '\u0000', 3) as Class<*>
                        mapper.getMethod(decodeMethodName(0, 2, 0), Int::class.javaPrimitiveType)
                            .invoke(null, table[i].code) as Char
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    mapped[i] = value
                    i++
                }
                table = mapped
            }
            var chars = CharArray(length)
            System.arraycopy(table, start, chars, 0, length)
            if (flags != null) {
                val decoded = CharArray(length)
                cursor.index = 0
                var previous = '\u0000'
                while (cursor.index < length) {
                    val value: Char
                    if (flags[cursor.index] == 1.toByte()) {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        value = try {
                            val mixer = ClassResolver.resolve(372, '\u0000', 3) as Class<*>
                            mixer.getMethod(
                                decodeMethodName(0, 0, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    } else {
                        val position = cursor.index
                        val current = chars[cursor.index]
                        value = try {
                            val mixer = ClassResolver.resolve(119, 51312.toChar(), 19) as Class<*>
                            mixer.getMethod(
                                decodeMethodName(0, 1, 0),
                                Int::class.javaPrimitiveType,
                                Int::class.javaPrimitiveType
                            ).invoke(null, current.code, previous.code) as Char
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        decoded[position] = value
                    }
                    previous = decoded[cursor.index]
                    try {
                        val stepper = ClassResolver.resolve(1013, '\u0000', 38) as Class<*>
                        stepper.getMethod("", Any::class.java, Any::class.java).invoke(null, cursor, cursor)
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                }
                chars = decoded
            }
            if (rotation > 0) {
                val copy = CharArray(length)
                System.arraycopy(chars, 0, copy, 0, length)
                val split = length - rotation
                System.arraycopy(copy, 0, chars, split, rotation)
                System.arraycopy(copy, rotation, chars, 0, split)
            }
            if (reverse) {
                val reversed = CharArray(length)
                cursor.index = 0
                while (cursor.index < length) {
                    reversed[cursor.index] = chars[length - cursor.index - 1]
                    cursor.index++
                }
                chars = reversed
            }
            if (shift > 0) {
                cursor.index = 0
                while (cursor.index < length) {
                    chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
                    cursor.index++
                }
            }
            return String(chars)
        }

        // Decodes a name from the field name table.
        private fun decodeFieldName(lengthSeed: Int, indexSeed: Int, valueSeed: Int): String {
            val data = fieldNameBytes
            var index = 22 - indexSeed * 19
            var value = valueSeed * 46 + 73
            val length = lengthSeed * 15 + 5
            val out = ByteArray(length)
            var position = 0
            while (true) {
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                index++
                value += -data[index]
                position = next
            }
        }

        // Decodes a name from the lookup table.
        private fun decodeLookupName(indexSeed: Int, valueSeed: Int, lengthSeed: Int): String {
            var value = 99 - valueSeed * 34
            var index = indexSeed + 4
            val length = lengthSeed * 42 + 31
            val data = lookupBytes
            val out = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                out[position] = value.toByte()
                index++
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val step = data[index]
                position++
                value = value + step - 10
            }
        }

        // Decodes a name from the method name table.
        private fun decodeMethodName(lengthSeed: Int, valueSeed: Int, indexSeed: Int): String {
            val length = lengthSeed * 4 + 1
            val data = methodNameBytes
            var index = 3 - indexSeed * 4
            var value = 111 - valueSeed * 2
            val out = ByteArray(length)
            var position = 0
            while (true) {
                index++
                val next = position + 1
                out[position] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                value += data[index]
                position = next
            }
        }

        // Decodes a class or method name from the reflection name table.
        private fun decodeReflectionName(indexSeed: Int, lengthSeed: Int, valueSeed: Int): String {
            var value = 106 - valueSeed
            val length = lengthSeed * 7 + 16
            val data = reflectionNameBytes
            var index = indexSeed + 4
            val out = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                out[position] = value.toByte()
                if (position == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                value = value + data[index] - 4
                index++
            }
        }
    }
}
