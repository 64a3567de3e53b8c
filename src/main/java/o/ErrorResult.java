package o;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

public abstract class ErrorResult {
    public abstract int getCode();

    public abstract Throwable getError();

    ErrorResult() {
    }

    public static ErrorResult create(int code, Throwable error) {
        return new ErrorResultValue(code, error);
    }

    static {
        Integer[] codes = {2, 3};
        Collections.unmodifiableSet(new HashSet(Arrays.asList(codes)));
    }
}
