// Stand-in for the flag holder that o/FlagConsumer.java sets (library type, not served).
package o;

import java.util.concurrent.atomic.AtomicBoolean;

public class FlagState {
    public final AtomicBoolean flag = new AtomicBoolean();
}
