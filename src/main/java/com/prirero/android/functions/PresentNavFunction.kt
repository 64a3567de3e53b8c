package com.prirero.android.functions

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.bottombar.BottomNavigationViewModel
import com.prirero.android.models.navdoc.NavDoc
import o.ClassResolver
import shared.DecodeState
import common.Logger as ErrorReporter
import common.FeatureFlags
import androidx.navigation.NavDestination
import app.CallbackHelperFactory
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import o.NavTransitions
import androidx.navigation.NavDirections as NavigationDirection

class PresentNavFunction : OpenNavFunction() {

    override fun addTopFragment(callingFragment: Fragment, direction: NavigationDirection) {
        try {
            val controller = NavHostFragment.findNavController(callingFragment)

            val args = direction.arguments
            val navDoc = args.getSerializable("nav_doc") as NavDoc?
            val isSpotmanLinkInBottomNav = navDoc != null &&
                decode(22541, charArrayOf()).equals(navDoc.id, ignoreCase = true)

            if (isSpotmanLinkInBottomNav) {
                controller.navigate(
                    R.id.to_fragment_spotman_menu,
                    args,
                    null,
                    null
                )
                BottomNavigationViewModel.selectedNavActionId = R.id.fragment_spotman_menu
                return
            }

            var resId: Int = direction.actionId
            val tabId = (parameters["_tab_id"] ?: -1).toString().toInt()

            val isTabified =
                navDoc != null && BottomNavigationViewModel.tabIdToNavActionId.containsKey(tabId)

            val showNavBack: Boolean
            val navOptions = if (isTabified) {
                // Links mapped to a tab navigate to that tab's destination.
                val graph: NavGraph = controller.graph
                val actionId = BottomNavigationViewModel.tabIdToNavActionId[tabId] ?: -1
                // The tab's destination is replaced by one of the nav doc's type.
                val tabDestination: NavDestination? = graph.findNode(actionId, true)
                if (tabDestination != null) {
                    graph.remove(tabDestination)
                }

                CallbackHelperFactory.navigateTo(controller.navigatorProvider, graph, navDoc!!.navDirectionsType, actionId)
                BottomNavigationViewModel.fragmentIdToTabTypeMap[actionId] = navDoc.navDirectionsType
                BottomNavigationViewModel.selectedNavActionId = actionId

                resId = actionId

                showNavBack = false
                if (FeatureFlags.useOverlappedTrasitionsForNavigation) {
                    NavTransitions.enterOptions()
                } else {
                    NavTransitions.exitOptions()
                }
            } else {
                // Pop back to the selected tab and show the destination above it.
                showNavBack = true
                NavOptions.Builder()
                    .setPopUpTo(
                        BottomNavigationViewModel.selectedNavActionId,
                        false
                    )
                    // Animation resource ids
                    .setEnterAnim(2130772025)
                    .setPopExitAnim(2130772028)
                    .setExitAnim(2130772026)
                    .setPopEnterAnim(2130772029)
                    .build()
            }

            args.putBoolean("show_nav_back", showNavBack)
            controller.navigate(resId, args, navOptions, null)
        } catch (ex: Exception) {
            ErrorReporter.report(ex)
        }
    }

    companion object {
        @JvmField
        val methodNameBytes = byteArrayOf()

        private const val DECODE_KEY = 7886078275070549177L

        // Decodes an obfuscated string constant through reflectively resolved steps.
        private fun decode(key: Int, encoded: CharArray): String {
            val state = DecodeState()
            state.key = key
            val length = encoded.size
            val values = LongArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                val index = state.index
                val c = encoded[state.index]
                val value = try {
                    val decoder = ClassResolver.resolve(889, 0.toChar(), 3) as Class<*>
                    decoder.getMethod(
                        methodName(0, 0, 1),
                        Int::class.javaPrimitiveType,
                        Any::class.java,
                        Any::class.java
                    ).invoke(null, c.code, state, state) as Long
                } catch (e: Throwable) {
                    throw e.cause ?: e
                }
                values[index] = value xor (DECODE_KEY xor 0x81c1947db9dbe015uL.toLong())
                runStep(state)
            }
            val chars = CharArray(length)
            state.index = 0
            while (state.index < encoded.size) {
                chars[state.index] = values[state.index].toInt().toChar()
                runStep(state)
            }
            return String(chars)
        }

        private fun runStep(state: DecodeState) {
            try {
                (ClassResolver.resolve(555, 33908.toChar(), 50) as Class<*>)
                    .getMethod(methodName(0, 0, 0), Any::class.java, Any::class.java)
                    .invoke(null, state, state)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
        }

        // Builds a reflective method name from methodNameBytes.
        private fun methodName(count: Short, offset: Byte, seed: Int): String {
            var current = seed + 65
            var position = 4 - offset * 3
            val size = count * 3 + 1
            val bytes = ByteArray(size)
            val last = size - 1
            var i = 0
            while (true) {
                bytes[i] = current.toByte()
                if (i == last) {
                    return String(CharArray(size) { (bytes[it].toInt() and 0xff).toChar() })
                }
                i++
                current += methodNameBytes[position]
                position++
            }
        }
    }
}
