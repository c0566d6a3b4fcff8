/*
 * Holds a news item with optional texts and a required creation date, passable as Serializable or
 * through a Parcel, where fields are written and read back in one fixed order.
 */
package com.dalrarel.common.models.contents

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import java.util.Date

data class NewsContent(val id: Int,
                       val title: String? = null,
                       val description: String? = null,
                       val shortDescription: String? = null,
                       val resource: String? = null,
                       val createdAt: Date): Serializable,
    Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(shortDescription)
        out.writeString(resource)
        // The date goes last as a Serializable object, so it must also be the last read in
        // createFromParcel.
        out.writeSerializable(createdAt)

    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsContent> {
            override fun createFromParcel(parcel: Parcel): NewsContent {
                // The cast of readSerializable to a non-null Date throws if the parcel held null
                // or another type.
                return NewsContent(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readSerializable() as Date)
            }
            override fun newArray(size: Int): Array<NewsContent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
