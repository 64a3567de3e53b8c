/*
 * Action that, when run, passes the stored list to read on the signature storage of the task's
 * enclosing SignaturePickerFragment, reached through this$0. Any exception from that call
 * propagates out of run.
 */
package o;

import com.pspdfkit.ui.signatures.SignaturePickerFragment;

import java.util.List;

public final class NoOpFileOrchestrator implements io.reactivex.functions.Action {
    private SignaturePickerFragment.RemoteActionCompatParcelizer task;
    private List signatures;

    public NoOpFileOrchestrator(SignaturePickerFragment.RemoteActionCompatParcelizer task, List list) {
        this.task = task;
        this.signatures = list;
    }

    @Override
    public final void run() throws Exception {
        SignaturePickerFragment.RemoteActionCompatParcelizer task = this.task;
        task.this$0.getSignatureStorage().read(this.signatures);
    }
}
