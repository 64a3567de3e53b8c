package app;

import android.content.Intent;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

final class IntentTaskCompleteListener implements OnCompleteListener {
    private final Intent intent;
    private final IntentTaskHandler receiver;

    @Override
    public final void onComplete(Task task) {
        receiver.onIntentTaskComplete(intent);
    }

    IntentTaskCompleteListener(IntentTaskHandler icon, Intent intent) {
        receiver = icon;
        this.intent = intent;
    }
}
