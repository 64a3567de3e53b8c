/*
 * Turns each row of the cursor into a TransportContext and returns them in a list, which is empty
 * when the cursor has no rows.
 */
package o;

import android.database.Cursor;
import android.util.Base64;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;

import java.util.ArrayList;

public final class EventRowsMapper implements LocalEventStore.DbFunction {
    @Override
    public final Object apply(Object input) {
        Cursor cursor = (Cursor) input;
        ArrayList arrayList = new ArrayList();
        while (cursor.moveToNext()) {
            TransportContext.Builder builder = TransportContext.builder()
                    .setBackendName(cursor.getString(1))
                    .setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
            // Column 3 holds the extras as Base64 text, decoded with default flags; a null column
            // gives null extras.
            String string = cursor.getString(3);
            arrayList.add(builder.setExtras(string == null ? null : Base64.decode(string, 0)).build());
        }
        return arrayList;
    }
}
