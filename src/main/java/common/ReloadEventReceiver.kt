package common

import o.DelayedUpdateHandler

/**
 * A reload receiver that takes changed documents and in-app notifications one at a time, with
 * their JSON maps as they came.
 */
abstract class ReloadEventReceiver : DelayedUpdateHandler() {

    open fun onDocumentChanged(changedDoc: HashMap<String, Any>) {}

    open fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any>) {}

    override fun onDocumentChanged(list: List<HashMap<String, Any>>) {
        list.forEach { onDocumentChanged(it) }
    }

    override fun onNotificationData(map: Map<String, ArrayList<HashMap<String, Any>>>) {
        map.forEach { (type, notices) -> notices.forEach { onNotificationData(type, it) } }
    }
}
