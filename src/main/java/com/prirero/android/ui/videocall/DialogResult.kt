/*
 * A parcelable one-shot result made of a random UUID plus a handled flag. Because the UUID is part
 * of data class equality, two freshly built results are never equal. markHandled copies the result
 * with handled set and keeps its UUID.
 */
package com.prirero.android.ui.videocall

import android.os.Parcel
import android.os.Parcelable
import java.util.UUID

data class DialogResult(
    private val uuid: UUID,
    val handled: Boolean
) : Parcelable {
    constructor() : this(UUID.randomUUID(), false)

    companion object {
        @JvmStatic
        fun markHandled(dialogResult: DialogResult): DialogResult =
            dialogResult.copy(handled = true)

        @JvmField
        val CREATOR: Parcelable.Creator<DialogResult> = DialogResultCreator()
    }

    class DialogResultCreator : Parcelable.Creator<DialogResult> {
        override fun createFromParcel(source: Parcel): DialogResult {
            // Reads fields in the order writeToParcel writes them: the UUID first, then handled as
            // an int.
            val uuid = source.readSerializable() as UUID
            val handled = (source.readInt() != 0)
            return DialogResult(uuid, handled)
        }

        override fun newArray(size: Int): Array<DialogResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(uuid)
        // Writes handled as 1 or 0; createFromParcel treats any nonzero value as true.
        dest.writeInt(if (handled) 1 else 0)
    }
}
