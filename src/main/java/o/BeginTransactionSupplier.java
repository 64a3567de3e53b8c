package o;

import android.database.sqlite.SQLiteDatabase;

public final class BeginTransactionSupplier implements DatabaseLockRetry.Producer {
    private SQLiteDatabase database;

    @Override
    public final Object produce() {
        database.beginTransaction();
        return null;
    }

    public BeginTransactionSupplier(SQLiteDatabase database) {
        this.database = database;
    }
}
