/*
 * Sends view events to Mixpanel with the view's text, a binding flag and a time in seconds.
 * Ungrouped events are tracked at once. Grouped events wait in a map keyed by view and name. When
 * the first entry goes into an empty map, a flush task is posted one second later. That task
 * tracks entries older than a second and reposts itself every 500 ms while any remain. Both
 * onEvent and the task lock the map itself before touching it.
 */
package o;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

final class ClickReporter implements ViewEvents.OnEventListener {
    final Handler handler;
    final Map<ViewKey, Click> pending;
    private final Runnable flushTask;
    final MixpanelAPI analytics;

    public ClickReporter(MixpanelAPI analytics, Handler handler) {
        this.analytics = analytics;
        this.pending = new HashMap<ViewKey, Click>();
        this.flushTask = new FlushTask((byte) 0);
        this.handler = handler;
    }

    @Override
    public final void onEvent(View view, String name, boolean grouped) {
        long time = System.currentTimeMillis();
        JSONObject properties = new JSONObject();

        try {
            properties.put("$text", inspectText(view));
            properties.put("$from_binding", true);
            // Whole seconds are kept, so 12345 ms becomes 12.
            properties.put("time", time / 1000L);
        } catch (JSONException e) {
            // The event is still sent with any properties put before the failure.
            EncodeStrategy.write();
        }

        if (grouped) {
            // Repeated events on the same view and name replace each other until flushed
            ViewKey key = new ViewKey(view, name);
            Click click = new Click(name, properties, time);

            synchronized (this.pending) {
                // Only the empty-to-non-empty change posts the task, because the task reposts
                // itself while entries remain; posting here every time would stack extra runs.
                boolean shouldPost = this.pending.isEmpty();
                this.pending.put(key, click);
                if (shouldPost) {
                    this.handler.postDelayed(this.flushTask, 1000L);
                }
            }
        } else {
            this.analytics.track(name, properties);
        }
    }

    private static String inspectText(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null) {
                return text.toString();
            }
        } else if (view instanceof ViewGroup) {
            StringBuilder builder = new StringBuilder();
            // Turns true at the first non-empty child text and decides both the separator and
            // whether anything is returned.
            boolean first = false;

            ViewGroup group = (ViewGroup) view;
            int count = group.getChildCount();
            // The length check runs before each child, so the last child's text can go past 128
            // and is cut below.
            for (int i = 0; i < count && builder.length() < 128; i++) {
                String text = inspectText(group.getChildAt(i));
                if (text != null && text.length() > 0) {
                    if (first) {
                        builder.append(", ");
                    }
                    first = true;
                    builder.append(text);
                }
            }

            // For example, with 120 characters collected, a child adding ", " plus 20 more gives
            // 142, which is cut to 128.
            if (builder.length() > 128) {
                return builder.substring(0, 128);
            } else if (first) {
                return builder.toString();
            }
        }

        // Null for a view that is neither kind, a TextView whose text is null, or a group with no
        // child text.
        return null;
    }

    static final class Click {
        public final long time;
        public final JSONObject data;
        public final String name;

        public Click(String name, JSONObject data, long time) {
            this.name = name;
            this.data = data;
            this.time = time;
        }
    }

    static final class ViewKey {
        private final int hash;

        public ViewKey(View view, String name) {
            // Equality compares only this XOR, so different view and name pairs with the same
            // combined hash share one map entry.
            this.hash = view.hashCode() ^ name.hashCode();
        }

        @Override
        public final boolean equals(Object o) {
            return o instanceof ViewKey && this.hash == o.hashCode();
        }

        @Override
        public final int hashCode() {
            return this.hash;
        }
    }

    final class FlushTask implements Runnable {
        private ClickReporter owner;

        // Sends clicks older than a second and runs again while any remain
        @Override
        public final void run() {
            long time = System.currentTimeMillis();

            synchronized (this.owner.pending) {
                Iterator<Map.Entry<ViewKey, Click>> iter = this.owner.pending.entrySet().iterator();
                while (iter.hasNext()) {
                    Click next = iter.next().getValue();
                    // The age must be strictly over 1000 ms: a click at 5000 checked at 6000 waits
                    // for the run at 6500.
                    if (time - next.time > 1000L) {
                        this.owner.analytics.track(next.name, next.data);
                        iter.remove();
                    }
                }

                if (!this.owner.pending.isEmpty()) {
                    this.owner.handler.postDelayed(this, 500L);
                }
            }
        }

        private FlushTask() {
            this.owner = ClickReporter.this;
        }

        FlushTask(byte b) {
            this();
        }
    }
}
