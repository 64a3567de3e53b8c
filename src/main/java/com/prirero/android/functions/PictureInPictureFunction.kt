package com.prirero.android.functions

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.honda.hondaevents.R
import com.prirero.android.ui.player.PlayerFragment
import common.Logger as ErrorReporter
import o.LiveSessionIntents
import o.UrlChecker
import common.CustomTabArgs

class PictureInPictureFunction : PrireRoFunction() {

    override fun execute(fragment: Fragment) {
        try {
            val parameters = parameters
            val url = parameters["url"] as String?
            val liveStreamId: String? = parameters[""] as? String
            if (liveStreamId != null) {
                launchLiveSession(fragment, liveStreamId)
            } else if (url != null) {
                if (!UrlChecker.check(url)) {
                    val controller = NavHostFragment.findNavController(fragment)
                    controller.navigate(R.id.to_custom_tab, CustomTabArgs.toBundle(url), null, null)
                } else {
                    val controller = NavHostFragment.findNavController(fragment)
                    controller.navigate(R.id.to_fragment_player, PlayerFragment.newInstance(url, null, false), null, null)
                }
            }
        } catch (ex: Exception) {
            ErrorReporter.report(ex)
        }
    }

    fun launchLiveSession(fragment: Fragment, liveStreamId: String) {
        val activity: Context = fragment.requireActivity()
        val context: Context = fragment.requireActivity()
        context.startActivity(LiveSessionIntents.build(activity, null, liveStreamId))
    }
}
