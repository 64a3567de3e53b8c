package com.prirero.android.attributions

import android.content.Context
import android.content.res.Resources
import android.graphics.PointF
import android.os.Process
import android.os.SystemClock
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast

import com.prirero.android.attributions.data.BlackDuckLicenses
import com.prirero.android.attributions.data.Component
import com.prirero.android.utils.ObjectMapperFactory

import java.io.InputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import common.BlockCipherState
import common.TranslationHelper
import common.ClassResolver
import common.logError
import common.IntegrityMismatch
import o.AppCoroutines

class OpenSourcePresenterImpl(
        val context: Context,
        val view: OpenSourceContract.OpenSourceView
) : OpenSourceContract.OpenSourcePresenter  {

    companion object {

        const val ASSETS_LICENSE_JSON = "licenses.json"
        const val TITLE_KEY_I18N = "foss.title"
        const val LINES_BREAK_HTML = ""

        const val FIELD_NAME_TAG = 96
        const val CLASS_NAME_TAG = 74

        private var cipherKeys: IntArray? = null

        @JvmField
        val fieldNameData = byteArrayOf()

        private val classNameData = byteArrayOf()

        init {
            initCipherKeys()
        }

        private fun initCipherKeys() {
            cipherKeys = intArrayOf()
        }

        // Decrypts a string stored as pairs of 32-bit blocks
        private fun decryptString(length: Int, data: IntArray): String {
            val state = BlockCipherState()
            val block = CharArray(4)
            val output = CharArray(data.size shl 1)
            var keys = cipherKeys
            if (keys != null) {
                val size = keys.size
                val unmasked = IntArray(size)
                for (i in 0 until size) {
                    unmasked[i] = (keys[i].toLong() xor 0xc8627e81e99bba3cUL.toLong()).toInt()
                }
                keys = unmasked
            }
            val roundKeys = keys!!.clone()
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                BlockCipherState.shuffleKeys(roundKeys)
                for (round in 0 until 16) {
                    state.left = state.left xor roundKeys[round]
                    state.right = BlockCipherState.roundFunction(state.left) xor state.right
                    val swap = state.left
                    state.left = state.right
                    state.right = swap
                }
                val swap = state.left
                state.left = state.right
                state.right = swap
                state.right = state.right xor roundKeys[16]
                state.left = state.left xor roundKeys[17]
                block[0] = (state.left ushr 16).toChar()
                block[1] = state.left.toChar()
                block[2] = (state.right ushr 16).toChar()
                block[3] = state.right.toChar()
                BlockCipherState.shuffleKeys(roundKeys)
                output[state.index shl 1] = block[0]
                output[(state.index shl 1) + 1] = block[1]
                output[(state.index shl 1) + 2] = block[2]
                output[(state.index shl 1) + 3] = block[3]
                state.index += 2
            }
            return String(output, 0, length)
        }

        private fun decodeMemberName(lengthSeed: Int, offsetSeed: Int, valueSeed: Int): String {
            val data: ByteArray? = fieldNameData
            val length = 28 - lengthSeed * 24
            var value = 114 - valueSeed * 32
            var position = 6 - offsetSeed * 3
            val out = ByteArray(length)
            val last = length - 1
            var index = 0
            if (data == null) {
                value = position + -value
            }
            while (true) {
                position++
                out[index] = value.toByte()
                if (index == last) {
                    return String(out, Charsets.ISO_8859_1)
                }
                val b = data!![position]
                index++
                value += -b
            }
        }

        private fun decodeReflectionName(lengthSeed: Int, offset: Int, valueSeed: Int): String {
            var position = offset + 4
            val length = 16 - lengthSeed * 3
            val data: ByteArray? = classNameData
            var value = valueSeed + 105
            val out = ByteArray(length)
            var index = 0
            if (data == null) {
                value = value + length + 2
            }
            while (true) {
                val next = index + 1
                out[index] = value.toByte()
                if (next == length) {
                    return String(out, Charsets.ISO_8859_1)
                }
                position++
                val b = data!![position]
                index = next
                value = value + b + 2
            }
        }
    }

    private lateinit var blackDuckLicenses: BlackDuckLicenses
    private var showingDetails: Boolean = false

    init {
        loadFossLicenses(context)
    }

    fun loadFossLicenses(context: Context, dispatcher: CoroutineDispatcher = Dispatchers.IO) {
        AppCoroutines.scope.launch {
            val licenses = withContext(dispatcher) {
                parseResourceInputStreamToBlackDuckLicenses(getFossLibsLicensesInputStream(context.resources))
            }
            populateAdapter(licenses)
        }
    }

    fun populateAdapter(blackDuckLicenses: BlackDuckLicenses) {
        this.blackDuckLicenses = blackDuckLicenses
        view.initAdapter(this.blackDuckLicenses.componentLicenses)
    }

    fun getFossLibsLicensesInputStream(resources: Resources): InputStream {
        return resources.assets.open(ASSETS_LICENSE_JSON)
    }

    fun parseResourceInputStreamToBlackDuckLicenses(resourceInputStream: InputStream): BlackDuckLicenses {
        return try {
            ObjectMapperFactory.objectMapper().readValue(resourceInputStream, BlackDuckLicenses::class.java)
        } catch (e: Exception) {
            logError(e)
            BlackDuckLicenses()
        }
    }

    override fun viewReady() {
        view.displayToolbarTitle(findBrandingTranslation(TITLE_KEY_I18N, TITLE_KEY_I18N))
        view.displayFossList()
    }

    override fun fossItemClicked(component: Component) {
        verifyIntegrity()
        setShowingDetails(true)
        view.hideFossList()
        val licenseText = assembleLicenseText(component)
        view.displayFossDetail(licenseText)
        view.displayToolbarTitle(component.projectName)
    }

    // Compares two values published through reflection and deliberately crashes when they differ
    private fun verifyIntegrity() {
        val results: Array<*>
        val cachedResultsValid = try {
            val timestampHolder = ClassResolver.resolve(
                    77 - (Process.myTid() shr 22),
                    (ViewConfiguration.getScrollBarFadeDuration() shr 16).toChar(),
                    Process.getGidForName("") + 9) as Class<*>
            val key = fieldNameData[17].toInt()
            val timestamp = timestampHolder.getField(decodeMemberName(key, key, (key - 1).toByte().toInt())).getLong(null)
            if (timestamp == -1L) {
                false
            } else {
                val clockClass = Class.forName(decryptString((ViewConfiguration.getScrollBarSize() shr 8) + 22, intArrayOf()))
                val clockMethod = decryptString((ViewConfiguration.getTapTimeout() shr 16) + 15, intArrayOf())
                timestamp + 2047L >= clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
            }
        } catch (e: Exception) {
            throw RuntimeException()
        }

        if (cachedResultsValid) {
            val resultsHolder = ClassResolver.resolve(
                    77 - (KeyEvent.getMaxKeyCode() shr 16),
                    KeyEvent.getDeadChar(0, 0).toChar(),
                    (ViewConfiguration.getWindowTouchSlop() shr 8) + 8) as Class<*>
            val key = (fieldNameData[17] - 1).toByte().toInt()
            results = resultsHolder.getField(decodeMemberName(key, key, fieldNameData[17].toInt())).get(null) as Array<*>
        } else {
            val scrollFriction = ViewConfiguration.getScrollFriction()
            val appClass = Class.forName(decryptString(
                    27 - (if (scrollFriction > 0f) 1 else if (scrollFriction == 0f) 0 else -1), intArrayOf()))
            val uptimeMillis = SystemClock.uptimeMillis()
            val getterName = decryptString(
                    (if (uptimeMillis < 0L) -1 else if (uptimeMillis == 0L) 0 else 1) + 17, intArrayOf())
            val appContext = (appClass.getMethod(getterName).invoke(null) as Context?)?.applicationContext ?: return

            val seed = try {
                val lengthSeed = (classNameData[5] + 1).toByte()
                val valueSeed = (-classNameData[5]).toByte()
                val hashClass = Class.forName(decodeReflectionName(
                        lengthSeed.toInt(), (lengthSeed.toInt() or 0xe).toByte().toInt(), valueSeed.toInt()))
                val methodLengthSeed = (classNameData[5] + 1).toByte()
                val methodOffset = classNameData[5]
                val hashMethod = decodeReflectionName(
                        methodLengthSeed.toInt(), methodOffset.toInt(), (methodOffset + 1).toByte().toInt())
                hashClass.getMethod(hashMethod, Any::class.java).invoke(null, this) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            results = try {
                val generatorClass = ClassResolver.resolve(
                        View.resolveSize(0, 0) + 77,
                        KeyEvent.keyCodeFromString("").toChar(),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 8) as Class<*>
                val key = fieldNameData[17].toInt()
                generatorClass.getMethod(decodeMemberName(key, key, (key - 1).toByte().toInt()),
                        Context::class.java, Int::class.javaPrimitiveType)
                        .invoke(null, appContext, seed) as Array<*>
            } catch (e: Throwable) {
                throw e.cause ?: e
            }

            val resultsHolder = ClassResolver.resolve(
                    View.resolveSize(0, 0) + 77,
                    (ViewConfiguration.getWindowTouchSlop() shr 8).toChar(),
                    8 - (ViewConfiguration.getTapTimeout() shr 16)) as Class<*>
            val resultsKey = (fieldNameData[17] - 1).toByte().toInt()
            resultsHolder.getField(decodeMemberName(resultsKey, resultsKey, fieldNameData[17].toInt())).set(null, results)

            val now = try {
                val length = PointF.length(0f, 0f)
                val clockClass = Class.forName(decryptString(
                        22 - (if (length > 0f) 1 else if (length == 0f) 0 else -1), intArrayOf()))
                val clockMethod = decryptString(15 - (ViewConfiguration.getJumpTapTimeout() shr 16), intArrayOf())
                clockClass.getDeclaredMethod(clockMethod).invoke(null) as Long
            } catch (e: Exception) {
                throw RuntimeException()
            }
            val timestampHolder = ClassResolver.resolve(
                    (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 77,
                    (1 - SystemClock.uptimeMillis().let { if (it < 0L) -1 else if (it == 0L) 0 else 1 }).toChar(),
                    7 - TextUtils.lastIndexOf("", '0', 0, 0)) as Class<*>
            val timestampKey = fieldNameData[17].toInt()
            timestampHolder.getField(decodeMemberName(timestampKey, timestampKey, (timestampKey - 1).toByte().toInt()))
                    .set(null, now)
        }

        val expected = (results[1] as IntArray)[0]
        val actual = (results[0] as IntArray)[0]
        if (actual != expected) {
            IntegrityMismatch(actual, expected, 512)
            Toast.makeText(null, actual / ((actual - 1) * actual % 2), Toast.LENGTH_SHORT).show()
        }
    }

    fun assembleLicenseText(component: Component): String {
        val licenses = getLicenseText(component)
        val copyright = getCopyrightText(component)
        val noticeText = getNoticeText(component)
        return "$licenses$copyright$noticeText"
    }

    fun getLicenseText(component: Component): String {
        return blackDuckLicenses.licenseTexts
                .filter { it.components.contains(component) }
                .first()
                .text
    }

    fun getCopyrightText(component: Component): String {
        val sb = StringBuilder()
        val copyrights = blackDuckLicenses.componentCopyrightTexts
                .filter { it.componentProjectName == component.projectName }

        if (copyrights.isNotEmpty()) {
            copyrights
                    .first()
                    .copyrightTexts
                    .forEach { sb.append(it) }
        }

        return sb.toString()
    }

    fun getNoticeText(component: Component): String {
        val notices = blackDuckLicenses.componentNoticeTexts
                .filter { it.componentProjectName == component.projectName }
        return if (notices.isNotEmpty()) {
            notices.first().noticeText
        } else ""
    }

    override fun closeButtonClicked() {
        view.dismissView()
    }

    override fun backButtonClicked() {
        if (showingDetails) {
            setShowingDetails(false)
            view.hideFossDetail()
            view.displayFossList()
            view.displayToolbarTitle(findBrandingTranslation(TITLE_KEY_I18N, TITLE_KEY_I18N))
        } else {
            view.dismissView()
        }
    }

    fun findBrandingTranslation(key: String, defaultKey: String): String {
        return TranslationHelper.lookup(key) ?: TranslationHelper.getInstance().translate(defaultKey)
    }

    fun logError(e: Throwable) {
        e.logError()
    }

    fun setShowingDetails(showing: Boolean) {
        showingDetails = showing
    }
}
