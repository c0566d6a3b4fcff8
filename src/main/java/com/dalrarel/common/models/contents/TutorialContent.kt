/*
 * Holds a tutorial entry with an id and optional title and description, passable as Serializable
 * or through a Parcel.
 */
package com.dalrarel.common.models.contents

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable

data class TutorialContent(val id: Int,
                           val title: String? = null,
                           val description: String? = null): Serializable,
    Parcelable {
    override fun describeContents(): Int = 0
    /**
     * This field order is the layout that createFromParcel reads back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
        out.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TutorialContent> {
            override fun createFromParcel(parcel: Parcel): TutorialContent {
                return TutorialContent(parcel.readInt(), parcel.readString(), parcel.readString())
            }
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            override fun newArray(size: Int): Array<TutorialContent?> {
                return arrayOfNulls(size)

            }

        }
    }

}
