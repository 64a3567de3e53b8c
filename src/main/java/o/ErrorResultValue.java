package o;

/**
 * The {@link ErrorResult} of an error code and the error behind it.
 */
final class ErrorResultValue extends ErrorResult {
    private final int code;
    private final Throwable error;

    ErrorResultValue(int code, Throwable error) {
        this.code = code;
        this.error = error;
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public Throwable getError() {
        return error;
    }
}
