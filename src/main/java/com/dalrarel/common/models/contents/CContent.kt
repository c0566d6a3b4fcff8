/*
 * Holds a content item with an id and optional title, description and resource, passable as
 * Serializable or through a Parcel.
 */
package com.dalrarel.common.models.contents

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class CContent(val id: Int,
                    val title: String? = null,
                    val description: String? = null,
                    val resource: String? = null): Serializable,
    Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes fields in constructor order; createFromParcel must read them back in exactly this
     * order and count.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(description)
        out.writeString(resource)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CContent> {
            override fun createFromParcel(parcel: Parcel): CContent {
                // Reads the id first, then the three strings, and null strings come back as null.
                return CContent(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString())
            }
            override fun newArray(size: Int): Array<CContent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
