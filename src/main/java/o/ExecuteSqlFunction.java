package o;

import android.database.sqlite.SQLiteDatabase;

public final class ExecuteSqlFunction implements LocalEventStore.DbFunction {
    private String sql;

    public ExecuteSqlFunction(String sql) {
        this.sql = sql;
    }

    // Runs the given statement, then deletes events with 16 or more attempts.
    @Override
    public final Object apply(Object input) {
        SQLiteDatabase database = (SQLiteDatabase) input;
        database.compileStatement(this.sql).execute();
        // Runs after the given statement, so rows it brings to 16 attempts are purged in the same
        // call.
        database.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
        return null;
    }
}
