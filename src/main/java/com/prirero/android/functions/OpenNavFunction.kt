package com.prirero.android.functions

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.NavDirectionsType
import com.prirero.android.fragments.paginatedlist.PaginatedListNavFrg
import com.prirero.android.models.navdoc.DocumentNavDoc
import com.prirero.android.models.navdoc.NavDoc
import com.prirero.android.models.navdoc.WebViewNavDoc
import com.prirero.android.pdf.loading.LoadPdfFragment
import com.prirero.android.utils.ObjectMapperFactory
import o.CipherState
import common.Logger as ErrorReporter
import o.LiveSessionIntents
import app.CallbackHelperFactory
import o.NavDocRegistry
import androidx.navigation.NavDirections as NavigationDirection
import o.CrashReporter
import o.ReflectionHelper
import common.PrireRoUri
import java.util.HashMap

open class OpenNavFunction : UIPrireRoFunction() {

    override fun execute(fragment: Fragment) {
        val app = NavDocRegistry.instance
        val params = parameters
        var id = params["nav_id"] as String?
        if (TextUtils.isEmpty(id)) {
            id = params[""] as String?
        }

        val navDocuments = app.navDocuments()

        if (id == OFFLINE_HOME) {
            NavHostFragment.findNavController(fragment).navigate(CallbackHelperFactory.OfflineHome(), CallbackHelperFactory.offlineHomeOptions())
            return
        }

        if (id != null) {
            CrashReporter.getInstance().setCustomKey("NavDoc", id)
        }
        if (!TextUtils.isEmpty(id)) {
            if (decryptString(9 - TextUtils.getCapsMode("", 0, 0), intArrayOf()).intern() == id ||
                decryptString(8 - KeyEvent.keyCodeFromString(""), intArrayOf()).intern() == id
            ) {
                //pop from nav stack
                val navController = NavHostFragment.findNavController(fragment)
                if (navController.popBackStack(R.id.fragment_home, false, false)) {
                    navController.popBackStack()
                }
            }
            val navMap: MutableMap<String, Any> = HashMap()
            val externalNavMap = navDocuments[id]
            externalNavMap?.let { navMap.putAll(it) }
            //override with parameters
            navMap.putAll(params)

            loadNavDocument(fragment, navMap)
            return
        }
        loadNavDocument(fragment, params)
    }

    open fun loadNavDocument(fragment: Fragment, navMap: Map<String, Any>?) {
        val navDoc = ObjectMapperFactory.getObjectMapper().convertValue(navMap, NavDoc::class.java)
        when (navDoc.navDirectionsType) {
            NavDirectionsType.WebViewNav -> {
                val webViewNavDoc = navDoc as WebViewNavDoc
                if (webViewNavDoc.liveStreamId != null) {
                    openLiveSession(fragment, webViewNavDoc)
                    return
                }
            }
            NavDirectionsType.DocumentNav -> {
                showPdfFragment(fragment, navDoc as DocumentNavDoc)
                return
            }
            NavDirectionsType.ListNav -> {}
            else -> {
                addTopFragment(fragment, getNavDirections(navDoc, mUri.beforeStart))
                return
            }
        }
        if (navDoc.remoteDs != null) {
            openPaginatedListFragment(fragment, navDoc)
        } else {
            addTopFragment(fragment, getNavDirections(navDoc, mUri.beforeStart))
        }
    }

    open fun getNavDirections(navDoc: NavDoc, isPrireRo: Boolean): NavigationDirection {
        return CallbackHelperFactory.DocDirection(navDoc, mUri.beforeStart, true)
    }

    open fun showPdfFragment(fragment: Fragment, navDoc: DocumentNavDoc) {
        val args = LoadPdfFragment.newBundleWithNavDoc(navDoc)
        val navDirections: NavigationDirection = object: NavigationDirection {
            override val arguments: Bundle = args
            override val actionId: Int = R.id.fragment_pdf_loading
        }
        addTopFragment(fragment, navDirections)
    }

    open fun logError(message: String, exception: Throwable) {
        ErrorReporter.report(exception, message)
    }

    open fun setPrireRoUri(uri: PrireRoUri) {
        super.setUri(uri)
    }

    open fun openLiveSession(fragment: Fragment, navDoc: WebViewNavDoc) {
        val context: Context = fragment.requireActivity()
        try {
            context.startActivity(LiveSessionIntents.fromNavDoc(context, navDoc))
        } catch (e: Exception) {
            ErrorReporter.report(e)
        }
    }

    //fallback to list
    open fun openPaginatedListFragment(fragment: Fragment, navDoc: NavDoc) {
        val args = PaginatedListNavFrg.bundleFromNavDoc(navDoc)
        val navDirections: NavigationDirection = object : NavigationDirection {
            override val arguments: Bundle = args
            override val actionId: Int = R.id.to_fragment_paginated_list
        }
        addTopFragment(fragment, navDirections)
    }

    companion object {
        private const val OFFLINE_HOME = "offline_home"

        // byte deltas from which the reflective method names are built
        @JvmField
        val NAME_TABLE = byteArrayOf()

        private var cipherKey: IntArray? = intArrayOf()

        // Decodes an encoded string constant; parts of the work run through reflectively loaded helpers
        private fun decryptString(length: Int, data: IntArray): String {
            val state = CipherState()
            val block = CharArray(4)
            val chars = CharArray(data.size shl 1)
            var key = cipherKey
            if (key != null) {
                val size = key.size
                val decoded = IntArray(size)
                for (i in 0 until size) {
                    val entry = key[i]
                    val value: Int
                    try {
                        val cls = ReflectionHelper.loadClass(
                            892 - (ViewConfiguration.getWindowTouchSlop() shr 8),
                            (ViewConfiguration.getKeyRepeatDelay() shr 16).toChar(),
                            TextUtils.lastIndexOf("", '0', 0) + 4
                        ) as Class<*>
                        value = cls.getMethod(methodName(0, 0, 0), Int::class.javaPrimitiveType)
                            .invoke(null, entry) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    decoded[i] = value
                }
                key = decoded
            }
            val roundKey = key!!.clone()
            state.index = 0
            while (state.index < data.size) {
                block[0] = (data[state.index] shr 16).toChar()
                block[1] = data[state.index].toChar()
                block[2] = (data[state.index + 1] shr 16).toChar()
                block[3] = data[state.index + 1].toChar()
                state.left = (block[0].code shl 16) + block[1].code
                state.right = (block[2].code shl 16) + block[3].code
                CipherState.expandKey(roundKey)
                var round = 0
                while (true) {
                    if (round >= 16) {
                        val swap = state.left
                        state.left = state.right
                        state.right = swap
                        state.right = state.right xor roundKey[16]
                        state.left = state.left xor roundKey[17]
                        block[0] = (state.left ushr 16).toChar()
                        block[1] = state.left.toChar()
                        block[2] = (state.right ushr 16).toChar()
                        block[3] = state.right.toChar()
                        CipherState.expandKey(roundKey)
                        chars[state.index shl 1] = block[0]
                        chars[(state.index shl 1) + 1] = block[1]
                        chars[(state.index shl 1) + 2] = block[2]
                        chars[(state.index shl 1) + 3] = block[3]
                        try {
                            val cls = ReflectionHelper.loadClass(
                                309 - (ViewConfiguration.getJumpTapTimeout() shr 16),
                                (ViewConfiguration.getPressedStateDuration() shr 16).toChar(),
                                (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 26
                            ) as Class<*>
                            cls.getMethod(methodName(0, 0, 0x1b), Any::class.java, Any::class.java)
                                .invoke(null, state, state)
                        } catch (e: Throwable) {
                            throw e.cause ?: e
                        }
                        break
                    }
                    state.left = state.left xor roundKey[round]
                    val mixed = CipherState.roundFunction(state.left)
                    val value: Int
                    try {
                        val cls = ReflectionHelper.loadClass(
                            418 - TextUtils.getTrimmedLength(""),
                            (android.os.Process.myPid() shr 22).toChar(),
                            48 - (ViewConfiguration.getMinimumFlingVelocity() shr 16)
                        ) as Class<*>
                        value = cls.getMethod(
                            methodName(0, 0, 1),
                            Any::class.java,
                            Int::class.javaPrimitiveType,
                            Any::class.java,
                            Any::class.java
                        ).invoke(null, state, mixed, state, state) as Int
                    } catch (e: Throwable) {
                        throw e.cause ?: e
                    }
                    state.left = state.right
                    state.right = value
                    round++
                }
            }
            return String(chars, 0, length)
        }

        private fun methodName(offset: Byte, start: Short, seed: Short): String {
            var value = 121 - seed * 2
            var index = start * 3 + 4
            val table = NAME_TABLE
            val size = 1 - offset * 2
            val bytes = ByteArray(size)
            val last = size - 1
            var position = 0
            while (true) {
                bytes[position] = value.toByte()
                if (position == last) {
                    return String(bytes, Charsets.ISO_8859_1)
                }
                val next = table[index]
                position++
                index++
                value += next
            }
        }
    }
}
