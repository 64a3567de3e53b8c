package app;

import com.bumptech.glide.request.RequestCoordinator;

public final class PairedRequestCoordinator implements RequestCoordinator, DiffCollector {
    private final Object lock;
    private final RequestCoordinator parent;

    public volatile DiffCollector primary;
    public volatile DiffCollector alternate;
    private RequestCoordinator.RequestState rootState = RequestCoordinator.RequestState.CLEARED;
    private RequestCoordinator.RequestState primaryState = RequestCoordinator.RequestState.CLEARED;
    // true only while begin() is running
    private boolean isBeginning;

    public PairedRequestCoordinator(Object lock, RequestCoordinator parent) {
        this.lock = lock;
        this.parent = parent;
    }

    @Override
    public final boolean write(DiffCollector child) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            boolean parentAllows = true;
            if (requestCoordinator != null) {
                if (!requestCoordinator.write(this)) {
                    parentAllows = false;
                }
            }
            result = parentAllows && (child.equals(this.alternate) || this.rootState != RequestCoordinator.RequestState.SUCCESS);
        }
        return result;
    }

    @Override
    public final boolean RemoteActionCompatParcelizer(DiffCollector child) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            boolean parentAllows = true;
            if (requestCoordinator != null) {
                if (!requestCoordinator.RemoteActionCompatParcelizer(this)) {
                    parentAllows = false;
                }
            }
            result = parentAllows && child.equals(this.alternate) && !write();
        }
        return result;
    }

    @Override
    public final boolean read(DiffCollector child) {
        boolean result;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            boolean parentAllows = true;
            if (requestCoordinator != null) {
                if (!requestCoordinator.read(this)) {
                    parentAllows = false;
                }
            }
            result = parentAllows && child.equals(this.alternate) && this.rootState != RequestCoordinator.RequestState.PAUSED;
        }
        return result;
    }

    @Override
    public final boolean write() {
        boolean result;
        synchronized (this.lock) {
            result = this.primary.write() || this.alternate.write();
        }
        return result;
    }

    @Override
    public final void MediaBrowserCompat$CustomActionResultReceiver(DiffCollector child) {
        synchronized (this.lock) {
            if (!child.equals(this.primary)) {
                this.rootState = RequestCoordinator.RequestState.SUCCESS;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.MediaBrowserCompat$CustomActionResultReceiver(this);
                }
                if (!this.primaryState.AudioAttributesImplBaseParcelizer) {
                    this.primary.clear();
                }
            } else {
                this.primaryState = RequestCoordinator.RequestState.SUCCESS;
            }
        }
    }

    @Override
    public final void AudioAttributesCompatParcelizer(DiffCollector child) {
        synchronized (this.lock) {
            if (child.equals(this.alternate)) {
                this.rootState = RequestCoordinator.RequestState.FAILED;
                RequestCoordinator requestCoordinator = this.parent;
                if (requestCoordinator != null) {
                    requestCoordinator.AudioAttributesCompatParcelizer(this);
                }
            } else {
                this.primaryState = RequestCoordinator.RequestState.FAILED;
            }
        }
    }

    @Override
    public final RequestCoordinator RemoteActionCompatParcelizer() {
        RequestCoordinator root;
        synchronized (this.lock) {
            RequestCoordinator requestCoordinator = this.parent;
            if (requestCoordinator != null) {
                root = requestCoordinator.RemoteActionCompatParcelizer();
            } else {
                root = this;
            }
        }
        return root;
    }

    @Override
    public final void begin() {
        synchronized (this.lock) {
            this.isBeginning = true;
            try {
                if (!(this.rootState == RequestCoordinator.RequestState.SUCCESS || this.primaryState == RequestCoordinator.RequestState.RUNNING)) {
                    this.primaryState = RequestCoordinator.RequestState.RUNNING;
                    this.primary.begin();
                }
                if (this.isBeginning && this.rootState != RequestCoordinator.RequestState.RUNNING) {
                    this.rootState = RequestCoordinator.RequestState.RUNNING;
                    this.alternate.begin();
                }
            } finally {
                this.isBeginning = false;
            }
        }
    }

    @Override
    public final void clear() {
        synchronized (this.lock) {
            this.isBeginning = false;
            this.rootState = RequestCoordinator.RequestState.CLEARED;
            this.primaryState = RequestCoordinator.RequestState.CLEARED;
            this.primary.clear();
            this.alternate.clear();
        }
    }

    @Override
    public final void pause() {
        synchronized (this.lock) {
            if (!this.primaryState.AudioAttributesImplBaseParcelizer) {
                this.primaryState = RequestCoordinator.RequestState.PAUSED;
                this.primary.pause();
            }
            if (!this.rootState.AudioAttributesImplBaseParcelizer) {
                this.rootState = RequestCoordinator.RequestState.PAUSED;
                this.alternate.pause();
            }
        }
    }

    @Override
    public final boolean isRunning() {
        boolean result;
        synchronized (this.lock) {
            result = this.rootState == RequestCoordinator.RequestState.RUNNING;
        }
        return result;
    }

    @Override
    public final boolean isComplete() {
        boolean result;
        synchronized (this.lock) {
            result = this.rootState == RequestCoordinator.RequestState.SUCCESS;
        }
        return result;
    }

    @Override
    public final boolean isCleared() {
        boolean result;
        synchronized (this.lock) {
            result = this.rootState == RequestCoordinator.RequestState.CLEARED;
        }
        return result;
    }

    @Override
    public final boolean isEquivalentTo(DiffCollector child) {
        boolean result = false;
        if (!(child instanceof PairedRequestCoordinator)) {
            return false;
        }
        PairedRequestCoordinator other = (PairedRequestCoordinator) child;
        if ((this.alternate == null ? other.alternate == null : this.alternate.isEquivalentTo(other.alternate)) && (this.primary == null ? other.primary == null : this.primary.isEquivalentTo(other.primary))) {
            result = true;
        }
        return result;
    }
}
