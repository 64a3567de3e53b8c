package o;

import java.util.concurrent.Executor;

public interface unregisterForContextMenu {
   setSharedElementEnterTransition AudioAttributesCompatParcelizer();

   Executor RemoteActionCompatParcelizer();

   void read(Runnable task);
}
