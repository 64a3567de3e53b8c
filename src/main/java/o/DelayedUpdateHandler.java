package o;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public abstract class DelayedUpdateHandler extends ReloadIntentHandler {
    LinkedList<HashMap<String, Object>> receivedDelayedChanges = new LinkedList<>();
    Map<String, ArrayList<HashMap<String, Object>>> receivedDelayedNoticesData = new HashMap();

    protected abstract void onDocumentChanged(List<HashMap<String, Object>> list);

    protected abstract void onNotify();

    protected void onNotificationData(Map<String, ArrayList<HashMap<String, Object>>> map) {
    }

    @Override
    public void onDelayFinished() {
        boolean hasChanges = !this.receivedDelayedChanges.isEmpty();
        boolean hasNotices = !this.receivedDelayedNoticesData.isEmpty();
        if (!hasChanges && !hasNotices) {
            onNotify();
        } else {
            if (hasChanges) {
                onDocumentChanged(Collections.unmodifiableList(new LinkedList(this.receivedDelayedChanges)));
            }
            if (hasNotices) {
                onNotificationData(Collections.unmodifiableMap(this.receivedDelayedNoticesData));
            }
        }
        this.receivedDelayedChanges.clear();
        this.receivedDelayedNoticesData.clear();
        markUpdateAsDone();
    }

    @Override
    public void handleReloadIntent(Intent intent) {
        boolean isDocumentChanged = isDocumentChanged(intent);
        boolean isInAppNotificationFired = isInAppNotificationFired(intent);
        // Deliver right away, or collect until the pending delay finishes
        if (!shouldDelayUpdate()) {
            if (isDocumentChanged) {
                onDocumentChanged(Collections.singletonList(getChangedDocument(intent)));
            } else if (isInAppNotificationFired) {
                HashMap notificationData = new HashMap();
                ArrayList notices = new ArrayList();
                notices.add(getInAppNotificationData(intent));
                notificationData.put(getInAppNotificationName(intent), notices);
                onNotificationData(Collections.unmodifiableMap(notificationData));
            } else {
                onNotify();
            }
            markUpdateAsDone();
            return;
        }
        if (isDocumentChanged) {
            this.receivedDelayedChanges.add(getChangedDocument(intent));
        } else if (isInAppNotificationFired) {
            ArrayList notices = this.receivedDelayedNoticesData.get(getInAppNotificationName(intent));
            if (notices == null) {
                notices = new ArrayList();
                this.receivedDelayedNoticesData.put(getInAppNotificationName(intent), notices);
            }
            notices.add(getInAppNotificationData(intent));
        }
        issueUpdateDelay();
    }
}
