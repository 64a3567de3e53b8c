/*
 * Base for Room write statements: writeValue borrows the shared statement, has the subclass bind
 * one value, and runs it as an update or delete.
 */
package o;

import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.room.RoomDatabase;

public abstract class ParamsWriter<T> extends SharedStatement {

    public ParamsWriter(RoomDatabase obj) {
        super(obj);
    }

    @Override
    public abstract String createQuery();

    public final int writeValue(T value) {
        SupportSQLiteStatement obj = acquire();
        try {
            bindValue(obj, value);
            // The result is the number of rows the update or delete affected.
            return obj.executeUpdateDelete();
        } finally {
            // Released in finally so the statement is handed back even when binding or execution
            // throws.
            release(obj);
        }
    }

    protected abstract void bindValue(SupportSQLiteStatement stmt, T entity);
}
