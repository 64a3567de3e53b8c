package o;

import android.content.DialogInterface;

import com.prirero.android.PrireRoActivity;

public final class SessionIdClickListener implements DialogInterface.OnClickListener
{
    private PrireRoActivity activity;
    
    public SessionIdClickListener(final PrireRoActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        SessionIdHelper.handleClick(this.activity);
    }
}
