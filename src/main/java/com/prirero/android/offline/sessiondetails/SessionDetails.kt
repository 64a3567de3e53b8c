/*
 * Holds a session's details and moves them through an Android Parcel. writeToParcel writes the
 * fields in a fixed order, and SessionDetailsCreator reads them back in that same order. Any field
 * that is added, removed or reordered must change on both sides together. CREATOR exposes the
 * creator for Android's lookup.
 */
package com.prirero.android.offline.sessiondetails

import android.os.Parcel
import android.os.Parcelable
import com.prirero.android.models.agenda.RegularAgendaRowInfo
import java.io.Serializable

data class SessionDetails(@JvmField val id: String?, @JvmField val title: String?, @JvmField val date: String?, @JvmField val hours: String?, @JvmField val location: String?, @JvmField val isUserRegistered: Boolean?, @JvmField val description: String?, @JvmField val speakers: List<String>?, @JvmField val tags: List<RegularAgendaRowInfo.Tag>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeString(date)
        parcel.writeString(hours)
        parcel.writeString(location)
        // A leading 0 marks a missing value, 1 is followed by the value itself
        if (isUserRegistered == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isUserRegistered) 1 else 0)
        }
        parcel.writeString(description)
        // A null speakers list is written as a -1 length, which createStringArrayList reads back
        // as null.
        parcel.writeStringList(speakers)
        // Tags go out as a count and then each tag serialized, so two tags give 2, tag, tag.
        parcel.writeInt(tags.size)
        for (tag in tags) {
            parcel.writeSerializable(tag)
        }
    }

    class SessionDetailsCreator : Parcelable.Creator<SessionDetails> {

        override fun createFromParcel(parcel: Parcel): SessionDetails {
            val id = parcel.readString()
            val title = parcel.readString()
            val date = parcel.readString()
            val hours = parcel.readString()
            val location = parcel.readString()
            // The marker is read first: 0 gives null, otherwise the second int decides, so 1,1
            // gives true and 1,0 gives false.
            val isUserRegistered = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val description = parcel.readString()
            val speakers: List<String>? = parcel.createStringArrayList()
            val size = parcel.readInt()
            // A negative count from a damaged parcel makes the ArrayList constructor throw;
            // otherwise the loop reads exactly size entries.
            val tags = ArrayList<Serializable?>(size)
            var i = 0
            while (i != size) {
                tags.add(parcel.readSerializable())
                i++
            }
            // The cast does not check each element against Tag.
            @Suppress("UNCHECKED_CAST")
            return SessionDetails(id, title, date, hours, location, isUserRegistered, description, speakers, tags as List<RegularAgendaRowInfo.Tag>)
        }

        override fun newArray(size: Int): Array<SessionDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionDetails> = SessionDetailsCreator()
    }
}
