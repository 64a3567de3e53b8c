/*
 * Registers a heartbeat service as a dependency-injected component and decides which kind of
 * heartbeat is due. create() builds the component spec, naming a context class whose name is
 * rebuilt from a byte table at run time. It also installs a factory that pulls that context and
 * the consumer set from the container. Instances reach heartbeat storage only through the provider
 * wrapped in LazyProvider. Each query asks that storage about the SDK tag and the global heartbeat
 * at one shared timestamp.
 */
package app;

import android.content.Context;

import com.google.firebase.heartbeatinfo.HeartBeatInfo;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class HeartBeatInfoImpl implements HeartBeatInfo {
    public static final int MAGIC_NUMBER;
    private static final ThreadFactory threadFactory;
    private static byte[] encoded = {124, -50, 26, 91, 21, -2, 22, 5, 2, 3, -46, 61, 20, 7, 14, -7, 17, 14, -62, 29, 52, 7, 14, -7, 27, 4};
    private final ValueProvider<HeartBeatStorage> provider;

    static {
        MAGIC_NUMBER = 129;
        threadFactory = runnable -> new Thread(runnable, "heartbeat-information-executor");
    }

    private HeartBeatInfoImpl(Context context, Set<HeartBeatConsumer> set) {
        this(new LazyProvider<>(() -> HeartBeatStorage.getInstance(context)));
        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), threadFactory);
    }

    private HeartBeatInfoImpl(ValueProvider<HeartBeatStorage> provider) {
        this.provider = provider;
    }

    // Decodes the stored bytes into a string and puts it into out[0].
    private static void decodeString(int offset, Object[] out) {
        // Bytes are read from index offset + 5 onward, because index is raised before each read;
        // with the offset -1 used by create(), the first read is at index 4.
        int index = offset + 4;
        byte[] data = encoded;
        byte[] chars = new byte[23];
        int value = 97;
        int count;
        if (data == null) {
            value = 3 + value - 8;
            count = 0;
        } else {
            count = 0;
        }
        // Each pass stores the running value as the next byte, then adds the next table entry
        // minus 8. After 23 bytes the array becomes a String with a zero high byte, so each char
        // equals its byte taken as unsigned.
        while (true) {
            int next = count + 1;
            chars[count] = (byte) value;
            if (next == 23) {
                out[0] = new String(chars, 0);
                return;
            }
            index++;
            value = value + data[index] - 8;
            count = next;
        }
    }

    public static ComponentSpec<HeartBeatInfo> create() throws ClassNotFoundException {
        ComponentSpec.Builder builder = new ComponentSpec.Builder<>(HeartBeatInfo.class, new Class[0], (byte) 0);
        Object[] decoded = new Object[1];
        decodeString(-1, decoded);
        Class dependencyClass = Class.forName((String) decoded[0]);
        ComponentSpec.Builder withDependencies = builder.addDependency(new DependencySpec(dependencyClass, 1, 0))
                .addDependency(new DependencySpec(HeartBeatConsumer.class, 2, 0));
        withDependencies.factory = (ComponentFactory) ((ComponentFactory<HeartBeatInfo>) container -> {
            try {
                Object[] decodedName = new Object[1];
                decodeString(-1, decodedName);
                return new HeartBeatInfoImpl((Context) container.get(Class.forName((String) decodedName[0])),
                        container.getSet(HeartBeatConsumer.class));
            } catch (Throwable thrown) {
                // Lets ClassNotFoundException and other checked failures leave the lambda, which
                // cannot declare them.
                throw rethrow(thrown);
            }
        });
        return withDependencies.build();
    }

    @Override // com.google.firebase.heartbeatinfo.HeartBeatInfo
    public final HeartBeatInfo.HeartBeat IconCompatParcelizer(String tag) {
        long currentTimeMillis = System.currentTimeMillis();
        // Both checks use the same timestamp, so the two decisions describe one instant.
        boolean sdkHeartBeat = this.provider.get().shouldSendSdkHeartBeat(tag, currentTimeMillis);
        boolean globalHeartBeat = this.provider.get().shouldSendGlobalHeartBeat(currentTimeMillis);
        if (sdkHeartBeat && globalHeartBeat) {
            return HeartBeatInfo.HeartBeat.COMBINED;
        }
        if (globalHeartBeat) {
            return HeartBeatInfo.HeartBeat.GLOBAL;
        }
        // Returning rethrow's result lets callers write throw rethrow(t), so the compiler treats
        // that path as ending there.
        return sdkHeartBeat ? HeartBeatInfo.HeartBeat.SDK : HeartBeatInfo.HeartBeat.NONE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
