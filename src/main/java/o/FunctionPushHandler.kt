/*
 * Handles a push by turning each event string in the bundle into a local function-execution
 * broadcast, whose target is rendered from the event, and then parses the bundle's JSON payload.
 */
package o

import android.content.Intent
import android.os.Bundle
import app.AppDependencies
import common.TemplateRenderer as FunctionTargetRenderer

import com.prirero.android.helpers.NotificationHelper
import com.prirero.android.utils.ObjectMapperFactory
import com.prirero.android.utils.RenderValues

import java.util.ArrayList

class FunctionPushHandler(private val bundle: Bundle) : PushHandler() {

    init {
        NotificationHelper.InstanceHolder.getInstance()
    }

    override fun handle() {
        val mapper = ObjectMapperFactory.getMapper()
        val eventQueue = ArrayList<String>()
        val events = bundle.getString("events")

        if (events != null) {
            try {
                // The events extra is read as a JSON list, and if that fails the whole raw string
                // becomes one event, so ["a","b"] gives two broadcasts and a plain a gives one.
                eventQueue.addAll(mapper.readValue(events, List::class.java) as List<String>)
            } catch (ex: Exception) {
                if (events != null) {
                    eventQueue += events
                }
            }
        }

        for (e in eventQueue) {
            val renderValues = RenderValues()
            // Each event gets fresh RenderValues, and a render or send failure skips only that
            // event.
            try {
                val i = Intent("com.prirero.android.EXECUTE_PRIRERO_FUNCTION")
                i.putExtra("target", FunctionTargetRenderer.render(e, renderValues))
                AppDependencies.localBroadcaster.sendBroadcast(i)
            } catch (ex: Exception) {
                // A failing event does not stop the remaining ones
            }
        }

        val notification = bundle.getString("notification")
        try {
            // Any failure while parsing the payload is caught and ignored.
            val payload = mapper.readValue(bundle.getString("payload"), Map::class.java)
            val replyEvent = payload["flushrepl"]
            val replyType = payload["type"]
            val replyEid = payload["eid"]
            val replyPid = payload["pid"]
        } catch (e: Exception) {
        }
    }
}
