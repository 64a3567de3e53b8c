/*
 * Builds and posts system notifications whose tap reopens PrireRoActivity with the action
 * "com.prirero.android.notification" and optional event extras. show builds a HIGH-priority
 * notification from a MessageInfo, posts it under the hash of its id, and records that id so
 * clearChatNotifications can cancel every recorded id later. postNotification creates a channel on
 * Android O and up before notifying. runAppScript adds one parameter to a script and hands it to
 * the shared executor. The instance is reached only through InstanceHolder.
 */
package com.prirero.android.helpers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.honda.hondaevents.R;
import com.prirero.android.PrireRoActivity;
import com.prirero.android.models.AppScriptInfo;
import com.prirero.android.models.TargetEventInfo;
import com.prirero.android.services.gcm.content.MessageInfo;

import java.util.Random;

import androidx.core.app.NotificationCompat;

import app.App;
import app.AppDependencies;
import common.Logger;

public final class NotificationHelper {

    private static String TAG = NotificationHelper.class.getSimpleName();
    /**
     * Holds the ids that show() posted with a non-empty notificationId. Adds go through the
     * synchronized wrapper, and iteration locks the set itself.
     */
    private static final java.util.Set<Integer> CHAT_NOTIFICATION_IDS = java.util.Collections.synchronizedSet(new java.util.HashSet<>());

    private NotificationHelper() {
    }

    public void show(String notificationId, MessageInfo message, AppScriptInfo launchScript, TargetEventInfo targetEventInfo) {
        if (message == null) {
            Logger.warn(TAG, "Message is required for notification.", new IllegalArgumentException("Message is null"));
            return;
        }
        Notification notification = createBuilder(message, launchScript, targetEventInfo).build();
        // Equal notificationId strings hash to the same int, so a later message replaces the
        // earlier notification. A null or empty id leaves the id to postNotification.
        Integer id = !TextUtils.isEmpty(notificationId) ? notificationId.hashCode() : null;
        postNotification(id, notification);
        if (id != null) {
            CHAT_NOTIFICATION_IDS.add(id);
        }
    }

    /** Removes the chat-message notifications that show() posted. */
    public static void clearChatNotifications() {
        final NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        // Iterating a synchronizedSet needs a manual lock on the set; without it a concurrent
        // show() could change the set mid-loop.
        synchronized (CHAT_NOTIFICATION_IDS) {
            for (Integer id : CHAT_NOTIFICATION_IDS) {
                notificationManager.cancel(id);
            }
            CHAT_NOTIFICATION_IDS.clear();
        }
    }

    public static void postNotification(Integer id, Notification notification) {
        if (notification == null) return;
        if (id == null) {
            // The cast applies before the modulo, so the id is the clock's low 32 bits read as an
            // int and can be negative.
            id = (int) System.currentTimeMillis() % Integer.MAX_VALUE;
        }

        final NotificationManager notificationManager = (NotificationManager) App.getInstance().getSystemService(Context.NOTIFICATION_SERVICE);
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final String notificationChannelId = notification.getChannelId();
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The channel's id and its user-visible name are both the notification's channel id.
            // Creating a channel that already exists does not add a second one.
            NotificationChannel channel = new NotificationChannel(notificationChannelId, notification.getChannelId(), importance);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(id, notification);
    }

    private NotificationCompat.Builder createBuilder(MessageInfo thisMessage, AppScriptInfo appScript, TargetEventInfo targetEventInfo) {
        final Bundle extras;
        // Extras go onto the tap intent only when a target event is given; otherwise the intent
        // carries just its action and flags.
        if (targetEventInfo != null) {
            extras = new Bundle();
            extras.putString("event_id", targetEventInfo.getEventId());
            extras.putString("person_id", targetEventInfo.getPersonId());
            extras.putSerializable("app_script", appScript);
            extras.putSerializable("message_info", thisMessage);
        } else {
            extras = null;
        }

        // Always HIGH priority, so newBuilder gives these notifications the vibration pattern, not
        // the sound.
        return newBuilder(Priority.HIGH, thisMessage.getTitle(), thisMessage.getBody(), extras);
    }

    public static NotificationCompat.Builder newBuilder(Priority priority,
                                                     String title,
                                                     String body,
                                                     Bundle extras) {
        final App context = App.getInstance();
        final Intent notificationItent = new Intent(context, PrireRoActivity.class);

        notificationItent.setAction("com.prirero.android.notification");
        if (extras != null) {
            notificationItent.putExtras(extras);
        }
        // Reuses an existing PrireRoActivity rather than stacking a new one.
        notificationItent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // A random request code keeps each PendingIntent separate, so one notification's extras do
        // not replace another's. FLAG_CANCEL_CURRENT replaces a matching earlier intent, and
        // FLAG_IMMUTABLE blocks later changes.
        int requestCode = new Random().nextInt(Integer.MAX_VALUE);
        final PendingIntent pendingNotification = PendingIntent.getActivity(
                context,
                requestCode,
                notificationItent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, context.getChannelId())
                .setAutoCancel(true)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(pendingNotification)
                .setSmallIcon(R.drawable.android_notification_icon_prirero)
                .setTicker((CharSequence) body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setChannelId(context.getChannelId())
                .setWhen(System.currentTimeMillis());

        builder.setPriority(priority.value);

        // Only MAX (2) adds the default notification sound and only HIGH (1) adds vibration: off
        // 200 ms, on 200 ms, off 200 ms, on 200 ms. DEFAULT and LOW add neither.
        switch (priority.value) {
            case 2:
                builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
                break;
            case 1:
                builder.setVibrate(new long[]{200, 200, 200, 200});
                break;
        }


        return builder;
    }

    public static void runAppScript(AppScriptInfo script, String key, Object value) {
        // A null script throws at once. A null key or value only skips the parameter, and the
        // script still runs.
        if (script == null) {
            throw new RuntimeException();
        }
        if (key != null && value != null) {
            script.getParams().put(key, value);
        }
        // Executor failures are logged and not passed to the caller.
        try {
            AppDependencies.INSTANCE.getAppScriptsExecutor().executeAppScript(script);
        } catch (Exception e) {
            Logger.error(e);
        }
    }

    /**
     * The numbers match NotificationCompat's PRIORITY_MAX, PRIORITY_HIGH, PRIORITY_DEFAULT and
     * PRIORITY_LOW, so they go straight to setPriority.
     */
    public enum Priority {
        MAX(2),
        HIGH(1),
        DEFAULT(0),
        LOW(-1);
        final int value;

        Priority(int val) {
            value = val;
        }
    }

    public static final class InstanceHolder {
        /**
         * Created by the static initializer when the holder class first loads. With the
         * constructor private, this is the only instance.
         */
        private static final NotificationHelper INSTANCE;

        static {
            INSTANCE = new NotificationHelper();
        }

        public static NotificationHelper getInstance() {
            return INSTANCE;
        }
    }
}
