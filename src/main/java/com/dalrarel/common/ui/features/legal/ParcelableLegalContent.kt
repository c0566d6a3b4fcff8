/*
 * Holds one legal item (id, title, description) so it can be passed between Android components
 * through a Parcel.
 */
package com.dalrarel.common.ui.features.legal

import android.os.Parcel
import android.os.Parcelable

data class ParcelableLegalContent(val id: Int, val title: String, val description: String): Parcelable{
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.id)
        out.writeString(this.title)
        out.writeString(this.description)
    }
    override fun describeContents(): Int = 0

    companion object{
        @JvmField val CREATOR = object : Parcelable.Creator<ParcelableLegalContent> {
            // Reads the values in the order writeToParcel writes them (int, then title, then
            // description); the !! throws if a null string comes back.
            override fun createFromParcel(parcel: Parcel): ParcelableLegalContent = ParcelableLegalContent(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
            override fun newArray(size: Int): Array<ParcelableLegalContent?> = arrayOfNulls(size)
        }
    }
}
