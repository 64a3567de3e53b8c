package common

import o.DelayedUpdateHandler

/**
 * A reload receiver that takes changed documents and in-app notifications one at a time: the
 * batches collected while an update was delayed are handed on item by item.
 */
abstract class SimpleAppReloadReceiver : DelayedUpdateHandler() {

    open fun onDocumentChanged(changedDoc: HashMap<String, Any?>) {}

    open fun onNotificationData(notificationType: String, notificationData: HashMap<String, Any?>) {}

    @Suppress("UNCHECKED_CAST")
    override fun onDocumentChanged(list: List<HashMap<String, Any>>) {
        list.forEach { onDocumentChanged(it as HashMap<String, Any?>) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onNotificationData(map: Map<String, ArrayList<HashMap<String, Any>>>) {
        map.forEach { (type, notices) -> notices.forEach { onNotificationData(type, it as HashMap<String, Any?>) } }
    }
}
