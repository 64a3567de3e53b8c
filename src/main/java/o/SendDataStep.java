/*
 * A queued request that, when started, reads a token from an already finished task, builds a
 * bundle with the app's sender id and the "*" argument, and sends it over RPC, converting the
 * reply with ResponseExtractor.
 */
package o;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;

final class SendDataStep implements PendingRequests.Request {
    private final MessagingClient manager;
    private final Task resultTask;

    SendDataStep(MessagingClient manager, Task resultTask) {
        this.manager = manager;
        this.resultTask = resultTask;
    }

    @Override
    public final Task start() {
        RpcClient rpcClient = manager.rpcClient;
        // Task.getResult throws if resultTask has not completed successfully, so start must run
        // only after it succeeds.
        String token = (String) resultTask.getResult();
        String senderId = SenderIds.fromApp(rpcClient.app);
        Bundle bundle = new Bundle();
        rpcClient.addRequestAttributes(token, senderId, "*", bundle);
        // Send the request and run the response handling on the calling thread.
        return rpcClient.rpc.send(bundle).continueWith(Runnable::run, new ResponseExtractor(rpcClient));
    }
}
