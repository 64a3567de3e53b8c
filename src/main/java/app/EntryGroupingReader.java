package app;

import android.database.Cursor;
import java.nio.ByteBuffer;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class EntryGroupingReader implements CursorQueries.RowReader {
    private static int controlState;
    private static char[] encodedChars;
    private static int controlStep;
    private static long charKey;
    public static final int SEED;
    public static final byte[] STRING_BYTES = {};
    private Map<Long, Set<CursorQueries.Entry>> entriesById;

    public EntryGroupingReader(Map<Long, Set<CursorQueries.Entry>> map) {
        this.entriesById = map;
    }

    // XOR-decodes i2 chars of encodedChars, starting at offset i, and stores the result in objArr[0]
    private static void decodeChars(int i, int i2, char c, Object[] objArr) {
        IndexHolder holder = new IndexHolder();
        long[] jArr = new long[i2];
        holder.index = 0;
        while (holder.index < i2) {
            jArr[holder.index] = ((((char) (encodedChars[holder.index + i] ^ 0xf030f7a029e9b308L)) ^ c) ^ holder.index *
                    (0xf030f7a029e9b308L ^ charKey));
            holder.index++;
        }
        char[] cArr = new char[i2];
        holder.index = 0;
        while (holder.index < i2) {
            cArr[holder.index] = (char) jArr[holder.index];
            holder.index++;
        }
        objArr[0] = new String(cArr);
    }

    // Builds a string whose bytes are running sums over STRING_BYTES, starting from 101 - b2
    private static String decodeString(int i, byte b, byte b2) {
        int i3 = 101 - b2;
        int i4 = i + 4;
        byte[] bArr = new byte[b * 2 + 1];
        byte[] bArr2 = STRING_BYTES;
        int i5;
        int i6 = bArr.length - 1;
        if (bArr2 == null) {
            i5 = 0;
            i3 = i4 + i6;
        } else {
            i5 = 0;
        }
        while (true) {
            bArr[i5] = (byte) i3;
            int i7 = i5 + 1;
            if (i5 == i6) {
                return new String(bArr, 0);
            }
            i4++;
            byte b3 = bArr2[i4];
            i5 = i7;
            i3 += b3;
        }
    }

    @Override // app.CursorQueries.RowReader
    public final Object doWork(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set<CursorQueries.Entry> set = this.entriesById.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet<>();
                this.entriesById.put(Long.valueOf(j), set);
            }
            set.add(new CursorQueries.Entry(cursor.getString(1), cursor.getString(2), (byte) 0));
        }
        return null;
    }

    static {
        try {
            SEED = 193;
            controlState = 0;
            controlStep = 1;
            charKey = -4559966253424869770L;
            char[] cArr = new char[2208];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cArr, 0, 2208);
            encodedChars = cArr;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
