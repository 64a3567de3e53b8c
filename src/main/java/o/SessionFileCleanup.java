/*
 * Runs as a Task continuation. When the task succeeded, it deletes every file that matches the
 * resulting session's id from the sessions, reports and events directories. It returns whether the
 * task succeeded.
 */
package o;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.File;

public final class SessionFileCleanup implements Continuation {
    private CrashPaths crashPaths;

    @Override
    public final Object then(Task task) {
        CrashPaths crashPaths = this.crashPaths;
        boolean isSuccessful = task.isSuccessful();
        if (isSuccessful) {
            // getResult throws for a failed task, so it is read only in this branch.
            SessionResult sessionResult = (SessionResult) task.getResult();
            Diagnostics.reset();
            sessionResult.getSessionId();
            FileStore fileStore = crashPaths.fileStore;
            String sessionId = sessionResult.getSessionId();
            SessionFileFilter filter = new SessionFileFilter(sessionId);
            for (File file : FileStore.combine(FileStore.listFiles(fileStore.sessionsDir, filter),
                    FileStore.listFiles(fileStore.reportsDir, filter),
                    FileStore.listFiles(fileStore.eventsDir, filter))) {
                // The delete result is ignored, so a file that cannot be removed stays in place
                // without any error.
                file.delete();
            }
        } else {
            Diagnostics.reset();
            task.getException();
        }
        return Boolean.valueOf(isSuccessful);
    }

    public SessionFileCleanup(CrashPaths crashPaths) {
        this.crashPaths = crashPaths;
    }
}
