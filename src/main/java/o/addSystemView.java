package o;

import android.os.Build;
import android.util.CloseGuard;

public final class addSystemView {
    public final Impl guard;

    private addSystemView(Impl guard) {
        this.guard = guard;
    }

    public static addSystemView create() {
        if (Build.VERSION.SDK_INT >= 30) {
            return new addSystemView(new Api30Impl());
        } else {
            return new addSystemView(new BaseImpl());
        }
    }

    public interface Impl {
        void close();

        void open(String closeMethodName);

        void warnIfOpen();
    }

    static final class Api30Impl implements Impl {
        private final CloseGuard closeGuard = new CloseGuard();

        @Override
        public final void open(String closeMethodName) {
            this.closeGuard.open(closeMethodName);
        }

        @Override
        public final void close() {
            this.closeGuard.close();
        }

        @Override
        public final void warnIfOpen() {
            this.closeGuard.warnIfOpen();
        }
    }

    static final class BaseImpl implements Impl {

        @Override
        public final void open(String closeMethodName) {
            if (closeMethodName == null) {
                throw new NullPointerException("CloseMethodName must not be null.");
            }
        }

        @Override
        public final void close() {
        }

        @Override
        public final void warnIfOpen() {
        }
    }
}
