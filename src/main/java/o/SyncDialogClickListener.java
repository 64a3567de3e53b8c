package o;

import android.content.DialogInterface;

import com.prirero.android.PrireRoActivity;
import com.prirero.android.fragments.sync.data.SyncParams;

public final class SyncDialogClickListener implements DialogInterface.OnClickListener {
    private PrireRoActivity activity;
    private String name;
    private SyncParams params;

    public SyncDialogClickListener(PrireRoActivity prireRoActivity, String str, SyncParams syncParams) {
        this.activity = prireRoActivity;
        this.name = str;
        this.params = syncParams;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.startSync(this.name, this.params);
    }
}
