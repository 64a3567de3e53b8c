package o;

import java.util.concurrent.Executor;

public interface unregisterForContextMenu {
   androidx.work.impl.utils.taskexecutor.SerialExecutor AudioAttributesCompatParcelizer();

   Executor RemoteActionCompatParcelizer();

   void read(Runnable task);
}
