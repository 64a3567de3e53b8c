package com.prirero.android.fragments

import android.graphics.Color
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View

import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat

import app.AppDependencies
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.lock.event.edit.EditLockCodePreference
import common.TranslationHelper

import core.ClassResolver
import core.ReflectionState
import common.TranslationHelper as StringResolver

class SettingsFragment : PreferenceFragmentCompat() {

    private var editLockCodePreference: EditLockCodePreference? = null

    private val eventManifest: Map<String, Any?> = AppDependencies.spanEventMapper.event.manifest.orEmpty()

    val trHelper: TranslationHelper = TranslationHelper.getInstance()

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        addPreferencesFromResource(R.xml.preferences)
        loadEditLockCodePreferenceIfNecessary()
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        if (preference is EditLockCodePreference) {
            val lockCodeDialog = preference.dialog
            if (lockCodeDialog.isAdded) {
                return
            }
            lockCodeDialog.setTargetFragment(this, 0)
            lockCodeDialog.show(parentFragmentManager, "event_lock_settings")
        } else super.onDisplayPreferenceDialog(preference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        setActionBarTitle(trHelper)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        setActionBarTitle(trHelper)
    }

    private fun setActionBarTitle(resource: StringResolver) {
        if ((activity as PrireRoActivity?)!!.supportActionBar != null) {
            (activity as PrireRoActivity?)!!.supportActionBar!!.setTitle(resource
                    .translate("section_title.app_settings"))
        }
    }

    private fun loadEditLockCodePreferenceIfNecessary() {
        if (eventManifest["event-lock"] != null) {
            editLockCodePreference = findPreference(decodeString(127, null, byteArrayOf(), null).intern()) as EditLockCodePreference?
            editLockCodePreference!!.setTitle(trHelper.translate("event_lock.settings.title"))
            editLockCodePreference!!.summary = trHelper.translate("event_lock.settings.subtitle")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view!!.setBackgroundColor(Color.WHITE)
    }

    companion object {
        const val TAG = "SettingsFragment"

        private val methodNameTable = byteArrayOf()
        private val keyAlphabet = charArrayOf()
        private val decodeFromBytes = true
        private val decodeFromChars = true
        private val keySeed = -776809852

        // Runs a reflective call, rethrowing the underlying cause when there is one
        private inline fun <T> unwrapped(block: () -> T): T {
            try {
                return block()
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Decodes an encoded string through the key alphabet and reflective helpers
        private fun decodeString(offset: Int, chars: CharArray?, bytes: ByteArray?, ints: IntArray?): String {
            val state = ReflectionState()
            var alphabet = keyAlphabet
            val alphabetLength = alphabet.size
            val decodedAlphabet = CharArray(alphabetLength)
            var alphabetIndex = 0
            while (alphabetIndex < alphabetLength) {
                val code = alphabet[alphabetIndex].code
                decodedAlphabet[alphabetIndex] = unwrapped {
                    (ClassResolver.read(335, '\u0000', 3) as Class<*>)
                            .getMethod(decodeMethodName((-1).toByte(), 0, 0), Int::class.javaPrimitiveType)
                            .invoke(null, code) as Char
                }
                alphabetIndex++
            }
            alphabet = decodedAlphabet

            val keyShift = unwrapped {
                (ClassResolver.read(0, '\u0000', 9) as Class<*>)
                        .getMethod("", Int::class.javaPrimitiveType)
                        .invoke(null, keySeed) as Int
            }

            if (!decodeFromBytes) {
                if (decodeFromChars) {
                    state.length = chars!!.size
                    val result = CharArray(state.length)
                    state.index = 0
                    while (state.index < state.length) {
                        result[state.index] = (alphabet[chars[state.length - 1 - state.index].code - offset].code - keyShift).toChar()
                        unwrapped {
                            (ClassResolver.read(17, '\u0000', 24) as Class<*>)
                                    .getMethod("", Any::class.java, Any::class.java)
                                    .invoke(null, state, state)
                        }
                    }
                    return String(result)
                }
                state.length = ints!!.size
                val result = CharArray(state.length)
                state.index = 0
                while (state.index < state.length) {
                    result[state.index] = (alphabet[ints[state.length - 1 - state.index] - offset].code - keyShift).toChar()
                    state.index++
                }
                return String(result)
            }
            state.length = bytes!!.size
            val result = CharArray(state.length)
            state.index = 0
            while (state.index < state.length) {
                result[state.index] = (alphabet[bytes[state.length - 1 - state.index] + offset].code - keyShift).toChar()
                unwrapped {
                    (ClassResolver.read(17, '\u0000', 24) as Class<*>)
                            .getMethod("", Any::class.java, Any::class.java)
                            .invoke(null, state, state)
                }
            }
            return String(result)
        }

        // Builds a reflective method name from the encoded name table
        private fun decodeMethodName(seed: Byte, step: Int, size: Short): String {
            val table = methodNameTable
            val length = 1 - size * 4
            var tableIndex = seed + 4
            var value = 103 - step * 4
            val out = ByteArray(length)
            var outIndex = 0
            while (true) {
                tableIndex++
                out[outIndex] = value.toByte()
                if (++outIndex == length) {
                    return String(CharArray(length) { (out[it].toInt() and 0xff).toChar() })
                }
                value = -table[tableIndex] + value
            }
        }
    }
}
