/*
 * Adapts the window extensions layout component to per-activity layout observers. Each activity
 * gets one ActivityConsumer registered with the component, and all observers of that activity
 * share it. observerActivities lets removeListener find that consumer again. The adapter lock
 * guards both maps, while each consumer's own lock guards its observers and last layout.
 */
package common

import android.app.Activity
import androidx.window.extensions.layout.WindowLayoutComponent
import androidx.window.extensions.layout.WindowLayoutInfo
import common.LayoutState.WindowLayout
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantLock
import java.util.function.Consumer
import kotlin.concurrent.withLock

class WindowLayoutAdapter(
	private val component: WindowLayoutComponent
) : WindowLayoutTracker {

	private val lock = ReentrantLock()
	private val consumers = mutableMapOf<Activity, ActivityConsumer>()
	private val observerActivities = mutableMapOf<LayoutObserver<WindowLayout>, Activity>()

	override fun addListener(
        activity: Activity,
        executor: Executor,
        observer: LayoutObserver<WindowLayout>
    ) {
		lock.withLock {
			val consumer = consumers[activity]
			val newConsumer = consumer == null
			// The observer is added before the consumer is registered with the component, so the
			// first layout delivered reaches it.
			if (newConsumer) {
				val consumer = ActivityConsumer(activity)
				consumers[activity] = consumer
				observerActivities[observer] = activity
				consumer.addObserver(observer)
				component.addWindowLayoutInfoListener(activity, consumer)
			} else {
				consumer!!.addObserver(observer)
				observerActivities[observer] = activity
			}
		}
	}

	override fun removeListener(observer: LayoutObserver<WindowLayout>) {
		lock.withLock {
			// An unknown observer, or one already removed, returns early without touching the
			// component.
			val activity = observerActivities.remove(observer) ?: return@withLock
			val consumer = consumers[activity] ?: return@withLock

			consumer.lock.withLock {
				consumer.observers.remove(observer)
			}

			// Only removing an activity's last observer unregisters its consumer and drops the map
			// entry.
			if (consumer.observers.isEmpty()) {
				component.removeWindowLayoutInfoListener(consumer)
				consumers.remove(activity)
			}
		}
	}

	private class ActivityConsumer(private val activity: Activity) : Consumer<Any> {
		private var lastLayout: WindowLayout? = null
		val lock = ReentrantLock()
		val observers = mutableSetOf<LayoutObserver<WindowLayout>>()

		override fun accept(windowLayoutInfo: Any) {
			windowLayoutInfo as WindowLayoutInfo
			lock.withLock {
				// Remapped on every callback and kept, so observers added later receive it at once
				// in addObserver.
				lastLayout = LayoutMapper.map(activity, windowLayoutInfo)
				observers.forEach {
					it.onLayoutChanged(lastLayout)
				}
			}
		}

		fun addObserver(observer: LayoutObserver<WindowLayout>) {
			lock.withLock {
				// deliver the last known layout to the new observer
				lastLayout?.let { observer.onLayoutChanged(it) }
				observers.add(observer)
			}
		}
	}
}
