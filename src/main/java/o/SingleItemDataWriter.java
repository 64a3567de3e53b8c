/*
 * Kotlin function object that captures the details of a launch when it is built. Each invoke
 * passes all of them, plus the event it receives, to the activity's launchEvent and returns Unit.
 * The fields are never reassigned after the constructor, so every call repeats the same captured
 * arguments and only the event changes.
 */
package o;

import android.content.Intent;

import com.prirero.android.PrireRoActivity;
import com.prirero.android.domain.data.model.PrireRoEvent;
import com.prirero.android.models.AppScriptInfo;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class SingleItemDataWriter implements Function1 {
    private PrireRoActivity activity;
    private String applicationId;
    private String applicationName;
    private boolean arePushNotificationsEnabled;
    private AppScriptInfo asi;
    private ArrayList items;
    private Intent launchIntent;
    private boolean launchable;
    private boolean loginRequired;
    private boolean pushable;

    /**
     * Arguments are stored without checks. A null activity makes invoke throw
     * NullPointerException, and the items list is kept by reference, so later changes to it reach
     * launchEvent.
     */
    public SingleItemDataWriter(PrireRoActivity prireRoActivity, String applicationId, String applicationName, boolean loginRequired, boolean pushable, boolean arePushNotificationsEnabled, Intent intent, AppScriptInfo appScriptInfo, boolean launchable, ArrayList items) {
        this.activity = prireRoActivity;
        this.applicationId = applicationId;
        this.applicationName = applicationName;
        this.loginRequired = loginRequired;
        this.pushable = pushable;
        this.arePushNotificationsEnabled = arePushNotificationsEnabled;
        this.launchIntent = intent;
        this.asi = appScriptInfo;
        this.launchable = launchable;
        this.items = items;
    }

    @Override
    public final Object invoke(Object event) {
        // The argument must be a PrireRoEvent or null, and any other type throws
        // ClassCastException.
        this.activity.launchEvent(this.applicationId, this.applicationName, this.loginRequired, this.pushable, this.arePushNotificationsEnabled, this.launchIntent, this.asi, this.launchable, this.items, (PrireRoEvent) event);
        // Unit is Kotlin's result for a function that returns nothing useful.
        return kotlin.Unit.INSTANCE;
    }
}
