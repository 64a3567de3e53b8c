/*
 * Saves a worker's progress data on a background thread inside a database transaction and reports
 * the outcome through the returned future. The work spec is looked up by the UUID's string form.
 * If the spec is missing, the future fails with IllegalStateException; a RUNNING spec gets its
 * progress stored; any other state is left alone, and the future still completes with null. Once
 * begun, the transaction is ended on every path, through the auto-closer when one is set.
 */
package o;

import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

import java.util.UUID;

public final class WorkProgressUpdater implements ProgressUpdater {
    static final String TAG = Logger.tagWithPrefix("WorkProgressUpdater");
    final TaskExecutor taskExecutor;
    final WorkDatabase workDatabase;

    public WorkProgressUpdater(WorkDatabase workDatabase2, TaskExecutor taskExecutor2) {
        this.workDatabase = workDatabase2;
        this.taskExecutor = taskExecutor2;
    }

    @Override // o.ProgressUpdater
    public final ListenableFuture<Void> updateProgress(Context context, final UUID uuid, final Data data) {
        // Returned at once; the background task later completes it with null or with the thrown
        // error.
        final SettableFuture create = SettableFuture.create();
        this.taskExecutor.executeOnBackgroundThread(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                String id = uuid.toString();
                Logger.get();
                String str = WorkProgressUpdater.TAG;
                // Opened before the lookup so that the state check and the progress write run in
                // one transaction.
                WorkProgressUpdater.this.workDatabase.beginTransaction();
                try {
                    WorkSpec workSpec = WorkProgressUpdater.this.workDatabase.workSpecDao().getWorkSpec(id);
                    if (workSpec == null) {
                        // Thrown inside the try, so the catch below fails the future with this
                        // message, and the transaction is never marked successful.
                        throw new IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    } else if (workSpec.state == WorkInfo.State.RUNNING) {
                        WorkProgressUpdater.this.workDatabase.workProgressDao().setProgress(new CountdownView.ProgressRequest(id, data));
                    } else {
                        Logger.get();
                        String str2 = WorkProgressUpdater.TAG;
                    }
                    create.set(null);
                    // Reached only when nothing above threw; marking the transaction successful
                    // means that ending it below commits the progress write.
                    WorkProgressUpdater.this.workDatabase.mOpenHelper.getWritableDatabase().setTransactionSuccessful();
                } catch (Throwable th) {
                    try {
                        Logger.get();
                        String str3 = WorkProgressUpdater.TAG;
                        // Any failure, including the missing-spec error, goes to the future
                        // instead of escaping the background thread; execution then falls through
                        // to end the transaction.
                        create.setException(th);
                    } catch (Throwable th2) {
                        // End the transaction, through the auto-closer when one is set.
                        RoomDatabase database = WorkProgressUpdater.this.workDatabase;
                        AutoCloser autoCloser = database.mAutoCloser;
                        if (autoCloser == null) {
                            database.internalEndTransaction();
                        } else {
                            autoCloser.executeRefCountingFunction(new EndTransactionFunction(database));
                        }
                        // Rethrown only after the transaction has been ended, so a failing
                        // setException still releases it.
                        throw th2;
                    }
                }
                RoomDatabase database = WorkProgressUpdater.this.workDatabase;
                AutoCloser autoCloser = database.mAutoCloser;
                // Without an auto-closer the transaction is ended directly; otherwise the end runs
                // through the auto-closer's executeRefCountingFunction.
                if (autoCloser == null) {
                    database.internalEndTransaction();
                    return;
                }
                autoCloser.executeRefCountingFunction(new EndTransactionFunction(database));
            }
        });
        return create;
    }
}
