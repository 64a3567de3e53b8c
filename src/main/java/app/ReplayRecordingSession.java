/*
 * Replays the entries and groups of an ActionQueue through handlers looked up by key in a string
 * map. dispatch registers one callback for entries and one for groups, then calls action.execute;
 * each active item whose key has a handler is passed to it along with the context and this
 * session. ReplayIndex builds such a map from the keys each handler lists.
 */
package app;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ReplayRecordingSession extends RecordingSession {
    private final boolean enabled = false;
    final Map<String, ReplayHandler> replays;

    // The flag argument is ignored; the session always registers with level -1.
    ReplayRecordingSession(boolean enabledRequested, Map<String, ReplayHandler> map) {
        this.replays = map;
    }

    @Override // app.RecordingSession
    public final ReplayHandler findHandler(String str) {
        return this.replays.get(str);
    }

    @Override // app.RecordingSession
    public final void dispatch(final ReplayContext context, ActionQueue action) {
        int i;
        if (!this.enabled) {
            i = -1;
        } else {
            i = context.getLevel();
        }
        final ReplayRecordingSession session = this;
        // An active entry whose key has no handler is skipped, unlike a group below.
        action.forEachEntry(i, new ActionQueue.Callback<TaskRecord.Entry>() {
            @Override // app.ActionQueue.Callback
            public final void onItems(List<TaskRecord.Entry> list) {
                for (TaskRecord.Entry entry : list) {
                    if (entry.isActive()) {
                        ReplayHandler handler = ReplayRecordingSession.this.replays.get(entry.getKey());
                        if (handler != null) {
                            handler.handle(context, session, entry);
                        }
                    }
                }
            }
        });
        action.forEachGroup(i, new ActionQueue.Callback<TaskRecord.Group>() {
            @Override // app.ActionQueue.Callback
            public final void onItems(List<TaskRecord.Group> list) {
                for (TaskRecord.Group group : list) {
                    if (group.isActive()) {
                        ReplayHandler handler = ReplayRecordingSession.this.replays.get(group.getKey());
                        if (handler != null) {
                            handler.handle(context, session, group);
                        } else {
                            // A group without a handler is walked into its children with the same
                            // callback, so groups nested at any depth are reached.
                            onItems(group.getChildren());
                        }
                    }
                }
            }
        });
        action.execute();
    }

    static final class ReplayIndex {
        boolean initialized;
        final Map<String, ReplayHandler> index = new HashMap(2);

        ReplayIndex() {
        }

        final void add(ReplayHandler handler) {
            for (String str : handler.getKeys()) {
                // The first handler registered for a key wins, and later handlers that list the
                // same key are not stored for it.
                if (!this.index.containsKey(str)) {
                    this.index.put(str, handler);
                }
            }
        }
    }
}
