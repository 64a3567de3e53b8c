/*
 * Creates workers. A subclass's createWorker is tried first. When it returns null, the class named
 * by className is loaded and built reflectively through a two-parameter constructor whose second
 * parameter is WorkerParameters. Failures are logged and leave the result null. A worker already
 * marked used is rejected with IllegalStateException.
 */
package o;

import androidx.work.ListenableWorker;
import androidx.work.Logger;
import android.content.Context;
import androidx.work.WorkerParameters;

public abstract class WorkerFactory {
    private static byte[] encodedData = {114, -86, 3, -72, -21, 2, -22, -5, -2, -3, 46, -61, -20, -7, -14, 7, -17, -14, 62, -29, -52, -7, -14, 7, -27, -4};
    public static final int MAGIC_NUMBER;

    static {
        MAGIC_NUMBER = 155;
        Logger.tagWithPrefix("WorkerFactory");
    }

    public abstract ListenableWorker createWorker();

    public final ListenableWorker instantiateWorker(Context context, String className, WorkerParameters workerParameters) {
        Class<? extends ListenableWorker> cls;
        ListenableWorker worker = createWorker();
        if (worker == null) {
            try {
                // A load or cast failure is swallowed here, leaving cls null so that no
                // construction is attempted.
                cls = Class.forName(className).asSubclass(ListenableWorker.class);
            } catch (Throwable unused) {
                Logger.get();
                cls = null;
            }
            if (cls != null) {
                try {
                    Class[] parameterTypes = new Class[2];
                    byte[] data = encodedData;
                    byte[] nameBytes = new byte[23];
                    int index = 0;
                    int value;
                    int dataIndex;
                    // The running value and the read position together decide each byte of the
                    // type name. The non-null path starts at 97 and reads from index 4.
                    if (data == null) {
                        dataIndex = 5;
                        value = 22 - 4 - 8;
                    } else {
                        value = 97;
                        dataIndex = 4;
                    }
                    // Builds the first constructor parameter type name from the encoded bytes
                    while (true) {
                        nameBytes[index] = (byte) value;
                        if (index == 22) {
                            parameterTypes[0] = Class.forName(new String(nameBytes, 0));
                            parameterTypes[1] = WorkerParameters.class;
                            // The constructor is matched on the exact parameter types and called
                            // with the context and parameters. Any failure is caught below.
                            worker = cls.getDeclaredConstructor(parameterTypes).newInstance(context, workerParameters);
                            break;
                        }
                        index++;
                        byte b = data[dataIndex];
                        dataIndex++;
                        value = value - b - 8;
                    }
                } catch (Throwable unused2) {
                    Logger.get();
                }
            }
        }
        if (worker == null || !worker.isUsed()) {
            return worker;
        }
        String format = String.format("WorkerFactory (%s) returned an instance of a ListenableWorker (%s) which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.",
                getClass().getName(), className);
        throw new IllegalStateException(format);
    }

    public static WorkerFactory defaultFactory() {
        return new WorkerFactory() {
            @Override
            public final ListenableWorker createWorker() {
                return null;
            }
        };
    }
}
