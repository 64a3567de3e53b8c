/*
 * Navigates from a fragment to the destination in a NavDirections, or relaunches PrireRoActivity
 * when the host activity is not at least RESUMED. In the foreground, the navigation runs in a
 * coroutine on AppDependencies.scope, so it happens after addTopFragment has returned. If the
 * arguments hold a WebViewNavDoc with a non-empty model_id, that id is checked first against the
 * watched accounts, and a match goes to the blocked-user screen instead.
 */
package com.prirero.android.functions

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.honda.hondaevents.R
import com.prirero.android.PrireRoActivity
import com.prirero.android.models.navdoc.WebViewNavDoc
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.AppDependencies
import androidx.navigation.NavDirections as NavigationDirection
import common.logException

abstract class UIPrireRoFunction: PrireRoFunction() {
	open fun addTopFragment(sourceFragment: Fragment, navDirections: NavigationDirection) {
		try {
			// When the fragment has no activity this is null, and the code takes the relaunch
			// branch.
			val currentState = sourceFragment.activity?.lifecycle?.currentState
			// Below RESUMED, PrireRoActivity is relaunched with the action id and arguments as
			// extras.
			if (currentState != null && currentState >= Lifecycle.State.RESUMED) { // Ensures we do not navigate while in the background
				// This stays null unless nav_doc is a WebViewNavDoc whose model_id is a non-empty
				// String, and in that case the blocked-user check is skipped.
				var userId: String? = null
				(navDirections.arguments.getSerializable("nav_doc") as? WebViewNavDoc)?.let {  navDoc ->
					val modelId = navDoc.pageParams?.get("model_id") as? String
					if (!modelId.isNullOrEmpty()) {
						userId = modelId
					}
				}
				AppDependencies.scope.launch {
					userId?.let {
						 // Only the first emission of the flow is read, for the event's appEIDPID
						 // or an empty string when that is null. If the flow is empty, the result
						 // is null and normal navigation goes ahead.
						 if(AppDependencies.spanEventMapper.watchAccounts(AppDependencies.spanEventMapper.event.appEIDPID.orEmpty()).firstOrNull()?.contains(it) == true) {
							 sourceFragment.findNavController().navigate(R.id.to_fragment_blocked_user, bundleOf("ARGS_AUTHOR_ID" to it))
							 return@launch
						 }
					}
					sourceFragment.findNavController().navigate(navDirections)
				}
			}
			else {
				val launchIntent = Intent(sourceFragment.context, PrireRoActivity::class.java)
				// Brings an existing PrireRoActivity to the front instead of creating another one.
				launchIntent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
				launchIntent.putExtra("NAV_DIRECTIONS_ID", navDirections.actionId)
				launchIntent.putExtra("NAV_DIRECTIONS_BUNDLE", navDirections.arguments)
				sourceFragment.context?.startActivity(launchIntent)
			}
		} catch (e: Exception) {
			// Exceptions raised outside the launched coroutine, such as while building or starting
			// the intent, are logged instead of reaching the caller.
			e.logException()
		}
	}
}
