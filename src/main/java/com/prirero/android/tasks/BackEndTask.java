/*
 * Base for asynchronous back-end tasks that routes failures. onError unwraps an ExecutionException
 * to its cause. A BackEndException goes to showBackEndError, which logs it while showErrors is
 * true, and anything else is logged as an error.
 */
package com.prirero.android.tasks;

import com.prirero.android.concurrent.AsyncTask;

import java.io.IOException;
import java.util.concurrent.ExecutionException;

import common.Logger;

/**
 * Base class for async tasks talking to the back end
 */
public abstract class BackEndTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    /**
     * Whether back-end errors get logged
     */
    private boolean showErrors = true;
    private static final int SC_NO_QUOTA = 1136;

    @Override
    public void onError(Throwable ex) {
        // Unwrap the cause of an execution failure
        if (ex instanceof ExecutionException) {
            ex = ex.getCause();
        }

        if (ex instanceof BackEndException) {
            showBackEndError((BackEndException) ex);
        } else {
            Logger.error(ex);
        }
    }

    public static class BackEndException extends IOException {

        private static final long serialVersionUID = 3720441522555284487L;
        public final int code;
        public final String message;

        /**
         * A wrapped failure always gets code SC_NO_QUOTA, so its message reads "1136; " followed
         * by the given message.
         */
        public BackEndException(final String message, final Throwable t) {
            super(BackEndTask.SC_NO_QUOTA + "; " + message, t);
            this.code = BackEndTask.SC_NO_QUOTA;
            this.message = message;
        }

        /**
         * The exception message joins code and text, e.g. 404 and "Not found" give "404; Not
         * found", while the message field keeps just the text.
         */
        public BackEndException(final int code, final String message) {
            super(code + "; " + message);
            this.code = code;
            this.message = message;
        }
    }

    public void showBackEndError(final BackEndException ex) {
        if (showErrors) {
            Logger.log("An error at communicating to REST service: ", ex);
        }
    }
}
