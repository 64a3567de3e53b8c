/*
 * Handles a tap on an app-script button by either running the button's action as a flow or running
 * a plain app script. In the flow case the view's click listener is removed and the action runs in
 * a coroutine on the shared dependency scope. Its first emitted value becomes either a list of new
 * buttons or label and icon updates for the current button, and then OnResult.onSuccess is called.
 * Flow failures go to OnResult.onError. When the coroutine finishes, the listener is put back on
 * the view after a short delay.
 */
package com.prirero.android.models

import android.text.TextUtils
import android.view.View
import com.fasterxml.jackson.core.type.TypeReference
import com.prirero.android.models.block.BlockCreator
import com.prirero.android.models.block.BlockInfo
import com.prirero.android.utils.ObjectMapperFactory
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import app.AppDependencies
import common.Logger

/**
 * Every constructor argument is optional; with no listener the work still runs but nobody is told
 * the outcome.
 */
class AppScriptButtonClickListener(
    private val appScriptInfo: AppScriptInfo? = null,
    private val blockInfo: BlockInfo<*, *>? = null,
    private val appScriptButton: AppScriptButton? = null,
    private val viewHolder: BlockCreator.BlockViewHolder? = null,
    private val listener: OnResult? = null
) : View.OnClickListener {

    /**
     * Result of the click handler
     */
    interface OnResult {
        /**
         * actions holds the converted buttons when the script returned a list, and is empty when
         * it returned a map.
         */
        fun onSuccess(
            viewHolder: BlockCreator.BlockViewHolder?,
            action: AppScriptButton?,
            blockInfo: BlockInfo<*, *>?,
            actions: List<AppScriptButton>
        )

        /**
         * error is the throwable caught from the script flow.
         */
        fun onError(
            error: Throwable?,
            viewHolder: BlockCreator.BlockViewHolder?,
            blockInfo: BlockInfo<*, *>?
        )
    }

    /**
     * The try covers only the synchronous part of onClick; the coroutine body runs later, outside
     * it.
     */
    override fun onClick(v: View) {
        try {
            // If the button has an action with params, we run it as a flow and apply its result
            val path = appScriptButton?.action?.path
            // Both a non-empty path and non-null params are needed for the flow path; otherwise
            // the plain script runs.
            if (!TextUtils.isEmpty(path) && appScriptButton?.action?.params != null) {
                // Saved because inside the launch lambda `this` refers to the coroutine scope, not
                // this listener.
                val appScriptButtonClickListener = this

                // Taps on v do nothing until the listener is re-attached, so a second run cannot
                // start while one is pending.
                v.setOnClickListener(null)

                AppDependencies.scope.launch {
                    // Only the first emitted value is used. After a failure, onError is called and
                    // the result is null, so no success callback below runs.
                    val result = AppDependencies.appScriptsExecutor
                        .executeAppScriptFlow<Any>(appScriptButton.action)
                        .catch {
                            // Notify the listener in case of failure
                            appScriptButtonClickListener.listener?.onError(
                                it,
                                appScriptButtonClickListener.viewHolder,
                                appScriptButtonClickListener.blockInfo
                            )
                        }
                        .firstOrNull()

                    if (result != null) {
                        // Convert the response into the typed result
                        val objectMapper = ObjectMapperFactory.getMapper()

                        // A result that is neither a List nor a Map triggers no callback at all.
                        when (result) {
                            is List<*> -> {
                                // Each list element is converted into an AppScriptButton through
                                // the shared Jackson mapper.
                                val actions = objectMapper.convertValue(
                                    result, object : TypeReference<List<AppScriptButton>>() {}
                                )

                                appScriptButtonClickListener.listener?.onSuccess(
                                    appScriptButtonClickListener.viewHolder,
                                    appScriptButtonClickListener.appScriptButton,
                                    appScriptButtonClickListener.blockInfo,
                                    actions
                                )
                            }
                            is Map<*, *> -> {
                                val map =
                                    objectMapper.convertValue(
                                        result, object : TypeReference<Map<String, Any?>>() {}
                                    )

                                // Only String values replace the label; a missing or non-string
                                // entry leaves the current label unchanged.
                                val newLabel = (map?.get("label") as? String)
                                if (newLabel != null) {
                                    appScriptButtonClickListener.appScriptButton?.label = newLabel
                                }

                                // Same rule for the icon: only a String under icon_url replaces
                                // iconUrl.
                                val newImageUrl = (map?.get("icon_url") as? String)
                                if (newImageUrl != null) {
                                    appScriptButtonClickListener.appScriptButton?.iconUrl = newImageUrl
                                }

                                appScriptButtonClickListener.listener?.onSuccess(
                                    appScriptButtonClickListener.viewHolder,
                                    appScriptButtonClickListener.appScriptButton,
                                    appScriptButtonClickListener.blockInfo,
                                    emptyList()
                                )
                            }
                        }
                    }
                }.invokeOnCompletion {
                    // Re-attach the click listener once the result has been handled, or the job failed
                    v.postDelayed({
                        // Runs 500 ms after the job completes, whether it succeeded, failed or was
                        // cancelled.
                        v.setOnClickListener(appScriptButtonClickListener)
                    }, 500)
                }
            } else {
                // Otherwise run the plain app script
                appScriptInfo?.let { unwrappedAppScript ->
                    AppDependencies.appScriptsExecutor.executeAppScript(unwrappedAppScript)
                }
            }
        } catch (e: Exception) {
            // Logs exceptions thrown while starting the work, so a click never crashes the app.
            Logger.logException(e)
        }
    }
}
