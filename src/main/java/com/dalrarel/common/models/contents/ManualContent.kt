/*
 * Holds a manual entry with an id and optional title and description, passable as Serializable or
 * through a Parcel.
 */
package com.dalrarel.common.models.contents

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class ManualContent(val id: Int,
                         val title: String? = null,
                         val description: String? = null): Serializable,
    Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Writes id, then title, then description; the CREATOR below must read in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ManualContent> {
            override fun createFromParcel(parcel: Parcel): ManualContent {
                // The reads mirror writeToParcel, so a change in either order would swap title and
                // description.
                return ManualContent(parcel.readInt(), parcel.readString(), parcel.readString())
            }
            override fun newArray(size: Int): Array<ManualContent?> {
                return arrayOfNulls(size)
            }
        }
    }

}
