/*
 * Holds last_page and a list of Data entries. Data is Parcelable, so lists of it can travel in
 * intent extras, as ActivityDetail reads them.
 */
package com.britenix.idoliuallpaper.model

import android.os.Parcel
import android.os.Parcelable

data class ModelLatest(
    val last_page: Int,
    val data: ArrayList<Data>
) {
    data class Data(
        val id: String,
        val image: String,
        val premium: Int,
        val tags: String,
        val type: String,
        var view: Int
    ) : Parcelable {
        /**
         * Fields are written in declaration order, and createFromParcel must read them back in the
         * same order and types: id, image as strings, premium as an int, tags, type as strings,
         * then view as an int.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(image)
            parcel.writeInt(premium)
            parcel.writeString(tags)
            parcel.writeString(type)
            parcel.writeInt(view)
        }

        override fun describeContents() = 0

        companion object CREATOR : Parcelable.Creator<Data> {
            /**
             * A null string read from the parcel throws at its !! check.
             */
            override fun createFromParcel(parcel: Parcel) = Data(parcel.readString()!!, parcel.readString()!!,
                parcel.readInt(), parcel.readString()!!, parcel.readString()!!, parcel.readInt())

            override fun newArray(size: Int) = arrayOfNulls<Data>(size)
        }
    }
}
