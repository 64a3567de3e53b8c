package app;

import androidx.work.Data;
import androidx.work.Logger;
import java.util.List;

public abstract class InputMerger {
    static {
        Logger.tagWithPrefix("InputMerger");
    }

    public static InputMerger fromClassName(String className) {
        try {
            return (InputMerger) Class.forName(className).newInstance();
        } catch (Exception e) {
            Logger.get();
            (new Throwable[1])[0] = e;
            return null;
        }
    }

    public abstract Data merge(List<Data> workList);
}
