package app;

import java.io.File;
import java.util.concurrent.atomic.AtomicReference;

public final class DeferredFileComponent implements FileComponent {
    private static final FileSet noOpFiles = new NoOpFileHandle((byte) 0);
    final AtomicReference<FileComponent> delegate = new AtomicReference<>(null);
    private final Deferred<FileComponent> source;

    public DeferredFileComponent(Deferred<FileComponent> source) {
        this.source = source;
        source.whenAvailable(new DelegateInstaller(this));
    }

    @Override
    public final boolean hasAnyFiles() {
        FileComponent changed = delegate.get();
        return changed != null && changed.hasAnyFiles();
    }

    @Override
    public final boolean hasFilesFor(String id) {
        FileComponent changed = delegate.get();
        return changed != null && changed.hasFilesFor(id);
    }

    @Override
    public final void prepare(String id, String name, long time, ComponentData data) {
        ComponentLogger.get();
        source.whenAvailable(payloads -> payloads.get().prepare(id, name, time, data));
    }

    @Override
    public final void release(String id) {
        source.whenAvailable(payloads -> payloads.get().release(id));
    }

    @Override
    public final FileSet getFiles(String id) {
        FileComponent changed = delegate.get();
        return changed == null ? noOpFiles : changed.getFiles(id);
    }

    static final class NoOpFileHandle implements FileSet {
        private NoOpFileHandle() {}

        NoOpFileHandle(byte b) {
            this();
        }

        @Override
        public final File logFile() {
            return null;
        }

        @Override
        public final File dataFile() {
            return null;
        }

        @Override
        public final File infoFile() {
            return null;
        }

        @Override
        public final File stateFile() {
            return null;
        }

        @Override
        public final File indexFile() {
            return null;
        }

        @Override
        public final File cacheFile() {
            return null;
        }
    }
}
