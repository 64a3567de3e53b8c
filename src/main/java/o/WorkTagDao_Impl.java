/*
 * Room-style DAO for the WorkTag table. read inserts one tag row inside a transaction, and
 * getTagsForWorkSpecId lists the distinct tags stored for a work spec id. The insert adapter binds
 * the tag to the first placeholder and the work spec id to the second. Both methods call the
 * database's read() before they touch it.
 */
package o;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkTagDao_Impl implements WorkTagDao {
    private final RoomDatabase __db;
    private final InsertAdapter<WorkTagModel.WorkTag> __insertionAdapterOfWorkTag;

    public WorkTagDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfWorkTag = new InsertAdapter<WorkTagModel.WorkTag>(roomDatabase) {
            @Override // o.InsertAdapter
            public final void read(BindableStatement statement, Object obj) {
                WorkTagModel.WorkTag workTag = (WorkTagModel.WorkTag) obj;
                // A null value binds SQL NULL, and placeholder indexes start at 1, in the same
                // column order as the INSERT below.
                if (workTag.tag == null) {
                    statement.read(1);
                } else {
                    statement.read(1, workTag.tag);
                }
                if (workTag.write == null) {
                    statement.read(2);
                } else {
                    statement.read(2, workTag.write);
                }
            }

            @Override
            public final String createQuery() {
                // OR IGNORE makes SQLite skip a row that would break a constraint instead of
                // raising an error, so a conflicting insert leaves the table unchanged.
                return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
            }
        };
    }

    @Override // o.WorkTagDao
    public final void read(WorkTagModel.WorkTag workTag) {
        this.__db.read();
        RoomDatabase roomDatabase = this.__db;
        // Opens the transaction. From here, both the normal exit and the exception path end it,
        // either directly or through the auto-close handler when one is set.
        roomDatabase.IconCompatParcelizer();
        try {
            this.__insertionAdapterOfWorkTag.insert(workTag);
            this.__db.MediaBrowserCompat$ItemReceiver.read().AudioAttributesImplApi21Parcelizer();
        } catch (Throwable th) {
            RoomDatabase roomDatabase3 = this.__db;
            AutoCloseHandler autoCloseHandler2 = roomDatabase3.IconCompatParcelizer;
            if (autoCloseHandler2 == null) {
                roomDatabase3.RemoteActionCompatParcelizer();
            } else {
                autoCloseHandler2.write(new EndTransactionTask(roomDatabase3));
            }
            throw th;
        }
        RoomDatabase roomDatabase2 = this.__db;
        AutoCloseHandler autoCloseHandler = roomDatabase2.IconCompatParcelizer;
        if (autoCloseHandler == null) {
            roomDatabase2.RemoteActionCompatParcelizer();
        } else {
            autoCloseHandler.write(new EndTransactionTask(roomDatabase2));
        }
    }

    @Override // o.WorkTagDao
    public final List<String> getTagsForWorkSpecId(String str) {
        // Pooled statement with one argument slot, which a null id fills with SQL NULL. It is
        // returned to the pool in the finally block.
        PooledQuery write = PooledQuery.write("SELECT DISTINCT tag FROM worktag WHERE work_spec_id=?", 1);
        if (str == null) {
            write.read(1);
        } else {
            write.read(1, str);
        }
        this.__db.read();
        Cursor cursor = this.__db.AudioAttributesCompatParcelizer(write, null);
        try {
            // The list is pre-sized to the row count. An id with no tags gives an empty list,
            // never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(cursor.getString(0));
            }
            return arrayList;
        } finally {
            // The cursor and the pooled query are both freed even if reading a row throws.
            cursor.close();
            write.release();
        }
    }
}
