/*
 * Reads step counts for time ranges and passes them to an app script named by a callback
 * parameter. execute checks permissions on the host activity first. It asks for activity
 * recognition when that is enabled but missing, and otherwise asks for fitness permissions.
 * Neither request stops the step reading that follows. A list parameter starts one concurrent
 * query per entry on the dispatcher and sends a single batch report; without a list, one range is
 * read through a listener and reported along with its bounds.
 */
package com.prirero.android.functions

import androidx.fragment.app.Fragment
import com.prirero.android.models.AppScriptInfo
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.App
import app.AppDependencies
import o.StepManager
import o.StepProvider
import common.logError
import common.logException
import o.StepManager as StepCounter

/**
 * The scope and dispatcher have defaults but can be passed in, so callers choose where the batch
 * work runs.
 */
class StepsFunction(
        private val scope: CoroutineScope = AppDependencies.scope,
        private val dispatcher: CoroutineDispatcher = Dispatchers.IO
): PrireRoFunction() {
	companion object {
		const val LIST_PARAM = "list"
		const val FROM_PARAM = "from"
		const val TO_PARAM = "to"
		const val CALLBACK_PARAM = "callback"
		const val STEPS_PARAM = "steps"
	}

	override fun execute(fragment: Fragment) {
		fragment.activity?.let {
			if (StepManager.isEnabled() && !StepManager.hasActivityRecognitionPermission(it)) {
				StepManager.requestActivityRecognition(it)
			} else {
				val fitnessOptions = StepManager.buildFitnessOptions()
				if(!StepManager.hasFitnessPermissions(it, fitnessOptions)) {
					StepManager.requestFitnessPermissions(it, fitnessOptions)
				}
			}
		}
		getParameters()?.let {
			// The cast only succeeds for Int values; a Long or a Double such as 5.0 becomes null,
			// and then the single-range path does nothing.
			val from = it[FROM_PARAM] as? Int
			val to = it[TO_PARAM] as? Int
			val callback = it[CALLBACK_PARAM] as? String
			@Suppress("UNCHECKED_CAST")
			val list = it[LIST_PARAM] as? List<Map<String, Any>>
			// When a list is supplied, only the batch path runs and the top-level from and to
			// are ignored.
			list?.let { values ->
				scope.launch(dispatcher) {
					val deferred = mutableListOf<Deferred<Map<String, Any>>>()
					values.forEach { value ->
						val fromValue = value[FROM_PARAM] as? Int
						val toValue = value[TO_PARAM] as? Int
						// An entry missing either bound is dropped, so three entries with one
						// lacking "to" produce two results.
						if(fromValue != null && toValue != null) {
							deferred.add(
									async {
										StepManager.getSteps(fromValue.toLong(), toValue.toLong())
									}
							)
						}
					}
					val result = mutableListOf<Map<String, Any>>()
					// The deferred values are awaited in the order they were started, so the
					// results follow the order of the valid entries. Exceptions thrown by await
					// are logged.
					deferred.forEach {
						try {
							result.add(it.await())
						} catch (e: Exception) {
							e.logException()
						}
					}
					// The callback comes from the first entry's "callback" key, else the top-level
					// one, with an empty string if both are absent.
					reportStepsBatch(values.firstOrNull()?.get(CALLBACK_PARAM) as? String ?: callback ?: "", result)
				}
				// This returns from execute right after the launch and does not wait for the batch
				// to finish.
				return@execute
			}
			// The single-range path runs only when all three values are present.
			if(from != null && to != null && callback != null) {
				collectNumberOfSteps(from.toLong(), to.toLong(), callback)
			}
		}
	}

	/**
	 * StepCounter is an alias of StepManager. A read error is only logged, and the callback script
	 * is not run.
	 */
	private fun collectNumberOfSteps(from: Long, to: Long, callback: String) {
		StepCounter.readSteps(
			App.appContext(),
			from,
			to,
			object : StepProvider.Callback {
				override fun onValueReady(numOfSteps: Int) = reportSteps(numOfSteps, from, to, callback)

				override fun onValueError(message: String?) { message?.logError() }
			}
		)
	}

	private fun reportSteps(numOfSteps: Int, from: Long, to: Long, callback: String) {
		val params = mapOf(
				STEPS_PARAM to numOfSteps,
				FROM_PARAM to from,
				TO_PARAM to to
		)
		// The script gets a single map with the step count and the exact from and to bounds that
		// were queried.
		val script = AppScriptInfo(callback, params)
		AppDependencies.appScriptsExecutor.executeAppScript(script)
	}

	internal fun reportStepsBatch(callback: String, params: List<Map<String, Any>>) {
    // The batch goes in the third constructor argument, and the second argument is left null.
    val data = AppScriptInfo(callback, null, params)
    AppDependencies.appScriptsExecutor.executeAppScript(data, onError = { it.logException() })
	}
}
