/*
 * Answers named native-call requests from web content by gathering app, event, device or time data
 * and sending it back to a JavaScript function. execute reads the "name" and "callback"
 * parameters, picks one branch by a case-insensitive name match, and each branch hands its result
 * to invokeJsCallback. That method builds a "javascript:" URL and loads it on the fragment's web
 * view provider. Some names compared against, and one map key, are produced at runtime by
 * decryptString, whose round and step functions are looked up by reflection through ClassResolver.
 */
package com.prirero.android.functions

import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.App
import app.AppDependencies
import com.fasterxml.jackson.databind.ObjectMapper
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues
import common.Logger as AppLogger
import common.CipherState
import common.ClassResolver
import common.DeviceInfo
import common.MacAddressProvider
import common.LocaleSettings
import common.TemplateRenderer
import o.UserInfoProvider as WebViewProvider
import shared.AppEnvironment as AppController
import java.util.HashMap
import java.util.LinkedList
import java.util.TimeZone
import org.joda.time.DateTimeZone

open class NativeCallFunction : PrireRoFunction() {

    override fun execute(fragment: Fragment?) {
        // Without parameters nothing runs, and a request with no "name" key also ends with no
        // callback.
        val params = parameters ?: return

        // A fragment that is not a provider gives null here; every branch still runs, but
        // invokeJsCallback then loads nothing.
        val webViewProvider = fragment as? WebViewProvider

        // A callback value that is not a String throws ClassCastException here rather than being
        // ignored.
        val callback = params["callback"] as String?
        if (params.containsKey("name")) {
            val name = params["name"] as String?

            if ("activatedperson".equals(name, ignoreCase = true) || "actpax".equals(name, ignoreCase = true)) {
                try {
                    val eventData = AppDependencies.spanEventMapper.event
                    // The request name itself is used as the JavaScript function, so "actpax"
                    // calls actpax(...) with the user serialized as raw JSON.
                    invokeJsCallback(webViewProvider, name, mMapper.writeValueAsString(eventData.user), false)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "Unable to write activated person")
                }

            } else if ("logger".equals(name, ignoreCase = true)) {
                val msg = params["msg"]
                AppLogger.debug(TAG, "[Native Log] $msg")
            } else if ("".equals(name, ignoreCase = true)) {
                // This branch does nothing without a callback, since it would have nowhere to send
                // the event id.
                if (TextUtils.isEmpty(callback)) {
                    return
                }
                val eventData = AppDependencies.spanEventMapper.event
                invokeJsCallback(webViewProvider, callback, eventData.eid, true)
            } else if (decryptString(4, charArrayOf()).intern().equals(name, ignoreCase = true)) {
                val locale = DeviceInfo.getLocale()
                // Built from DeviceInfo and LocaleSettings and returned as one JSON object, for
                // example {"current_locale":"en_US","current_locale_country_code":"US",...}; the
                // language code fills two keys.
                val memMap = HashMap<String, Any?>()
                val payloadModelCommon = LocaleSettings
                memMap["current_locale"] = locale.toString()
                memMap["current_locale_country_code"] = locale.country
                memMap["current_locale_language_code"] = DeviceInfo.getLanguageCode()
                memMap["system_language_code"] = DeviceInfo.getLanguageCode()
                memMap[decryptString(4, charArrayOf()).intern()] = payloadModelCommon.getValue()
                val mapper = ObjectMapperFactory.create()
                try {
                    invokeJsCallback(webViewProvider, callback, mapper.writeValueAsString(memMap), false)
                } catch (e: Exception) {
                    AppLogger.exception(TAG, "Unable to execute callback!", e)
                }

            } else if ("manifest".equals(name, ignoreCase = true)) {
                try {
                    val eventData = AppDependencies.spanEventMapper.event
                    // As with the activated person, the JavaScript function called is named after
                    // the request, with the event manifest as raw JSON.
                    invokeJsCallback(webViewProvider, name, mMapper.writeValueAsString(eventData.manifest), false)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "Unable to write the event manifest")
                }
            } else if ("app_manifest".equals(name, ignoreCase = true)) {
                try {
                    invokeJsCallback(webViewProvider, name, mMapper.writeValueAsString(mApp.manifest()), false)
                } catch (e: Exception) {
                    AppLogger.error(TAG, "Unable to write the application manifest")
                }

            } else if ("todevicets".equals(name, ignoreCase = true)) {
                // Each value is wrapped in a todevicets section and rendered with these values, so
                // the template renderer does the time conversion.
                val rc = RenderValues()

                val keyVal = params[""]
                var ret: String? = null
                // A list gives a JSON array of rendered strings, and a JSON failure returns
                // without any callback; any other value, null included, is rendered through its
                // string form.
                if (keyVal is List<*>) {
                    val keys = keyVal as List<String>
                    val replacements = LinkedList<String>()
                    for (key in keys) {
                        replacements.add(TemplateRenderer.render("{{todevicets" + "}}" + key + "{{/" + "todevicets}}", rc))
                    }
                    try {
                        ret = ObjectMapperFactory.create().writeValueAsString(replacements)
                    } catch (e: Exception) {
                        return
                    }

                } else {
                    ret = TemplateRenderer.render("{{todevicets" + "}}" + keyVal + "{{/" + "todevicets}}", rc)
                }

                invokeJsCallback(webViewProvider, callback, ret, true)
            } else if ("tzoffsetsecs".equals(name, ignoreCase = true)) {
                // Without a callback key the offset is not computed at all.
                if (!params.containsKey("callback")) {
                    return
                }

                val eventData = AppDependencies.spanEventMapper.event
                // A missing or empty event time zone name leaves this null, and the event offset
                // then falls back to the device zone, giving 0.
                val eventTimezone = eventData.timeZoneName?.takeIf { it.isNotEmpty() }?.let { DateTimeZone.forID(it) }
                val now = System.currentTimeMillis()


                // getOffset returns milliseconds, so dividing by 1000 gives seconds; an event at
                // UTC+1 (3600) seen on a UTC-5 device (-18000) sends 3600 - (-18000) = 21600.
                val offsetSeconds = eventTimezone?.let {
                    it.getOffset(now) / 1000L
                } ?: DateTimeZone.forID(TimeZone.getDefault().id).getOffset(now) / 1000L

                val deviceOffSetSecs = DateTimeZone.forID(TimeZone.getDefault().id).getOffset(now) / 1000L

                invokeJsCallback(webViewProvider, callback, String.format("%s", offsetSeconds - deviceOffSetSecs), true)
            } else if ("udid".equals(name, ignoreCase = true)) {
                // A null id stays null, and invokeJsCallback then sends the text 'null' as the
                // argument.
                var success: String? = null
                val udid = DeviceInfo.deviceId(App.instance)
                if (udid != null) {
                    success = udid
                }
                invokeJsCallback(webViewProvider, callback, success, true)
            } else if ("mac".equals(name, ignoreCase = true)) {
                // Starts empty so a missing address sends ''; a found address has its colons
                // removed, so "AA:BB:CC" becomes "AABBCC".
                var success: String? = ""
                val mac = MacAddressProvider.getMacAddress()
                if (mac != null) {
                    success = mac.replace(":", "")
                }
                invokeJsCallback(webViewProvider, callback, success, true)
            } else if ("appversion".equals(name, ignoreCase = true)) {
                val versionName = "2.18.0+1"
                invokeJsCallback(webViewProvider, callback, versionName, true)
            } else if ("".equals(name, ignoreCase = true)) {
                invokeJsCallback(webViewProvider, callback, "Android", true)
            } else if ("osVersion".equals(name, ignoreCase = true)) {
                // The API level goes out as text, for example '33'.
                invokeJsCallback(webViewProvider, callback, Build.VERSION.SDK_INT.toString(), true)
            } else if ("platform".equals(name, ignoreCase = true)) {
                invokeJsCallback(webViewProvider, callback, DeviceInfo.getPlatform(), true)
            } else if ("platformCode".equals(name, ignoreCase = true)) {
                invokeJsCallback(webViewProvider, callback, Build.DEVICE, true)
            } else if ("nav_id".equals(name, ignoreCase = true)) {
                invokeJsCallback(webViewProvider, callback, "", true)
            } else {
                // Unknown names still answer "error" when a callback key exists, so the page is
                // not left waiting.
                if (params.containsKey("callback")) {
                    invokeJsCallback(webViewProvider, callback, "error", true)
                }

                AppLogger.warn(TAG, "No support for native call: $name")
            }
        }
    }

    /**
     * With isVar true the result is sent as a quoted string, for example "it's" becomes
     * javascript:cb('it\'s'); with false it is inserted as is, which the JSON branches rely on. An
     * empty callback sends nothing.
     */
    protected open fun invokeJsCallback(webViewProvider: WebViewProvider?, callback: String?, result: String?, isVar: Boolean) {
        if (TextUtils.isEmpty(callback)) {
            return
        }
        val sb = StringBuilder()
        sb.append("javascript:")
        sb.append(callback)

        if (isVar) {
            // Escaped so the value stays a single JavaScript string literal
            val escaped = result?.replace("\\", "\\\\")?.replace("'", "\\'")
            sb.append("('").append(escaped).append("')")
        } else {
            sb.append("(").append(result).append(")")
        }

        val jsCallback = sb.toString()
        AppLogger.debug(TAG, "invoking callback: $jsCallback")

        webViewProvider?.loadUrlOnTarget(jsCallback)
    }

    protected open fun setActivatedPerson(activatedVar: String?) {

    }

    companion object {
        private val TAG = NativeCallFunction::class.java.simpleName

        // Key parts of the string cipher
        private const val FIRST_SHIFT_KEY = '\u9904'
        private const val FIRST_ROUND_KEY = '\ud600'
        private const val SECOND_SHIFT_KEY = '\u1af5'
        private const val SECOND_ROUND_KEY = '\u0e25'

        private val METHOD_NAME_TABLE = byteArrayOf()

        @JvmField
        protected val mApp: AppController = AppController.instance

        // Factory style function for Jackson
        @JvmField
        protected val mMapper: ObjectMapper = ObjectMapperFactory.create()

        // Deciphers a string kept in enciphered form; the round function is resolved at runtime
        private fun decryptString(length: Int, data: CharArray): String {
            // The cipher reads data two chars at a time, so data needs an even length; only the
            // first length chars are returned.
            val state = CipherState()
            val decoded = CharArray(data.size)
            state.index = 0
            val block = CharArray(2)
            while (state.index < data.size) {
                block[0] = data[state.index]
                block[1] = data[state.index + 1]
                // Each pair goes through 16 rounds: sum starts at 58224 and drops by 40503 per
                // round, and each round updates one half from the other half's mixed and shifted
                // values.
                var sum = 58224
                var round = 0
                while (round < 16) {
                    val second = block[1]
                    val mixedFirst = (block[0].code + sum) xor
                            ((block[0].code shl 4) + (FIRST_SHIFT_KEY.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
                    val shiftedFirst = block[0].code ushr 5
                    block[1] = cipherRound(second.code, mixedFirst, shiftedFirst, FIRST_ROUND_KEY.code)
                    val first = block[0]
                    val mixedSecond = (block[1].code + sum) xor
                            ((block[1].code shl 4) + (SECOND_SHIFT_KEY.code.toLong() xor 0x1059d5a76eef6d95L).toInt().toChar().code)
                    val shiftedSecond = block[1].code ushr 5
                    block[0] = cipherRound(first.code, mixedSecond, shiftedSecond, SECOND_ROUND_KEY.code)
                    sum -= 40503
                    round++
                }
                decoded[state.index] = block[0]
                decoded[state.index + 1] = block[1]
                // The outer loop ends only when this step moves state.index to data.size or
                // beyond.
                advanceCipher(state)
            }
            return String(decoded, 0, length)
        }

        /**
         * Runs one round step through a static method found by reflection on each call, taking
         * four ints and returning a Char.
         */
        private fun cipherRound(value: Int, mixed: Int, shifted: Int, key: Int): Char {
            try {
                val roundClass = ClassResolver.resolve(850, 54852.toChar(), 3) as Class<*>
                return roundClass.getMethod(decodeMethodName(0, -1, 0), Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE)
                        .invoke(null, value, mixed, shifted, key) as Char
            } catch (e: Throwable) {
                // Reflection wraps failures in an invocation exception, so its cause is rethrown
                // to surface the real error.
                throw e.cause ?: e
            }
        }

        private fun advanceCipher(state: CipherState) {
            try {
                // The step method is given the same state object for both of its arguments.
                val stepClass = ClassResolver.resolve(954, 0.toChar(), 24) as Class<*>
                stepClass.getMethod("", Any::class.java, Any::class.java).invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds the name of the reflectively called round method
        private fun decodeMethodName(lengthSeed: Short, offsetSeed: Byte, valueSeed: Short): String {
            // The output has lengthSeed*3+1 bytes; the first is valueSeed*4+71, and each later
            // byte is the one before minus the next METHOD_NAME_TABLE entry, read from
            // offsetSeed+5 onward.
            var value = valueSeed * 4 + 71
            val table = METHOD_NAME_TABLE
            val length = lengthSeed * 3 + 1
            var tableIndex = offsetSeed + 4
            val decoded = ByteArray(length)
            val last = length - 1
            var position = 0
            while (true) {
                tableIndex++
                decoded[position] = value.toByte()
                if (position == last) {
                    // Each byte is read as unsigned, 0 to 255, and becomes one char.
                    return String(CharArray(decoded.size) { (decoded[it].toInt() and 0xff).toChar() })
                }
                val step = table[tableIndex]
                position++
                value -= step
            }
        }
    }
}
