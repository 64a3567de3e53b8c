package app;

import android.database.Cursor;

public interface TypedCursor extends Cursor {
    @Override
    int getType(int i);
}
