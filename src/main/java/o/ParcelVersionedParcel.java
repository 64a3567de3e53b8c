/*
 * Adapts an Android Parcel to VersionedParcel, storing each field as a size int, an id int and the
 * payload. Writers open a field with setOutputField and write its values; closeField, also run by
 * the next setOutputField, patches the size once the end is known. Readers call readField to hop
 * from header to header until the wanted id, leaving the Parcel at that field's payload for the
 * read methods.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.versionedparcelable.VersionedParcel;

import java.lang.reflect.Method;

public final class ParcelVersionedParcel extends VersionedParcel {
    /**
     * Maps each written field id to the Parcel offset of its size int, which closeField later
     * overwrites.
     */
    private final SparseIntArray fieldOffsets;
    private int currentField;
    private int currentFieldId;
    private final Parcel parcel;
    private final int startOffset;
    private final int endOffset;
    /**
     * Read cursor: offset of the next field header not yet read, bounded by endOffset.
     */
    private int position;
    private final String prefix;

    private ParcelVersionedParcel(Parcel parcel, int i, int j, String string, ExifData$WhiteBalanceMode<String, Method> arrayMap, ExifData$WhiteBalanceMode<String, Method> arrayMap2, ExifData$WhiteBalanceMode<String, Class> classCache) {
        super(arrayMap, arrayMap2, classCache);
        this.fieldOffsets = new SparseIntArray();
        this.currentField = -1;
        this.currentFieldId = -1;
        this.parcel = parcel;
        this.startOffset = i;
        this.endOffset = j;
        this.position = i;
        this.prefix = string;
    }

    public ParcelVersionedParcel(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ExifData$WhiteBalanceMode<String, Method>(), new ExifData$WhiteBalanceMode<String, Method>(), new ExifData$WhiteBalanceMode<String, Class>());
    }

    @Override
    public final boolean
    readField(int n) {
        while (this.position < this.endOffset) {
            if (this.currentFieldId == n) {
                return true;
            }
            // Ids are compared as decimal strings, so the scan stops once the current id sorts
            // after the wanted one; wanting 2 stops at id 3 but passes id 10, since "10" sorts
            // before "2". The starting id -1 sorts before any digit.
            if (String.valueOf(this.currentFieldId).compareTo(String.valueOf(n)) > 0) {
                return false;
            }
            this.parcel.setDataPosition(this.position);
            int n2 = this.parcel.readInt();
            this.currentFieldId = this.parcel.readInt();
            this.position += n2;
        }
        return this.currentFieldId == n;
    }

    @Override
    public final void
    setOutputField(int n) {
        this.closeField();
        this.currentField = n;
        this.fieldOffsets.put(n, this.parcel.dataPosition());
        // Placeholder size, patched by closeField.
        this.parcel.writeInt(0);
        this.parcel.writeInt(n);
    }

    @Override
    public final void
    closeField() {
        int n = this.currentField;
        if (n >= 0) {
            // The size spans header and payload: a size int at 100 with data ending at 116 stores
            // 16, which readField adds to reach the next header.
            int n2 = this.fieldOffsets.get(n);
            int n3 = this.parcel.dataPosition();
            this.parcel.setDataPosition(n2);
            this.parcel.writeInt(n3 - n2);
            this.parcel.setDataPosition(n3);
        }
    }

    @Override
    public final VersionedParcel
    createSubParcel() {
        int n = this.parcel.dataPosition();
        int n2 = this.position;
        // Before any field is read the cursor still equals startOffset, so the child reaches the
        // parent's end; otherwise it stops at the end of the current field.
        if (this.position == this.startOffset) {
            n2 = this.endOffset;
        }
        ParcelVersionedParcel parcelVersionedParcel = new ParcelVersionedParcel(this.parcel, n, n2, this.prefix + "  ", this.mReadCache, this.mWriteCache, this.mParcelizerCache);
        return parcelVersionedParcel;
    }

    @Override
    public final void
    writeByteArray(byte[] byArray) {
        if (byArray != null) {
            this.parcel.writeInt(byArray.length);
            this.parcel.writeByteArray(byArray);
            return;
        }
        // -1 marks null, which readByteArray turns back into null.
        this.parcel.writeInt(-1);
    }

    @Override
    public final void
    writeInt(int n) {
        this.parcel.writeInt(n);
    }

    @Override
    public final void
    writeString(String string) {
        this.parcel.writeString(string);
    }

    @Override
    public final void
    writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override
    public final void
    writeBoolean(boolean bl) {
        this.parcel.writeInt(bl ? 1 : 0);
    }

    @Override
    public final void
    writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override
    public final CharSequence
    readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override
    public final int
    readInt() {
        return this.parcel.readInt();
    }

    @Override
    public final String
    readString() {
        return this.parcel.readString();
    }

    @Override
    public final byte[] readByteArray() {
        int n = this.parcel.readInt();
        if (n < 0) {
            return null;
        }
        byte[] byArray = new byte[n];
        this.parcel.readByteArray(byArray);
        return byArray;
    }

    @Override
    public final <T extends Parcelable> T readParcelable() {
        return this.parcel.readParcelable(this.getClass().getClassLoader());
    }

    @Override
    public final boolean
    readBoolean() {
        return this.parcel.readInt() != 0;
    }
}
