package o;

import java.io.IOException;

/** A mail request: its token is encoded by {@link RumTokenEncoder}; its outcome goes to a {@link ResultListener}. */
public interface MailRequestContract {

    /** Told once whether the server took the mail request (an error may come without an exception). */
    interface ResultListener {
        void onSuccess();

        void onError(IOException e);
    }
}
