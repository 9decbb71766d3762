/*
 * Carries a place's uncompleted and completed item lists, filled from JSON by Gson and passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor must handle
 * the two lists in the same order, uncompleted first.
 */
package com.torberex.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class QRPlaceItems(
    @SerializedName("uncompleted_items")
    var unCompletedItems: ArrayList<QRPlaceItem>?,

    @SerializedName("completed_items")
    var completedItems: ArrayList<QRPlaceItem>?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // Keep this order in step with the Parcel constructor, or the two lists swap on
            // unparcelling.
            writeList(unCompletedItems)
            writeList(completedItems)
        }
    }

    companion object CREATOR : Parcelable.Creator<QRPlaceItems> {
        override fun createFromParcel(parcel: Parcel): QRPlaceItems {
            return QRPlaceItems(parcel)
        }

        override fun newArray(size: Int): Array<QRPlaceItems?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each list is created before reading, so an unparcelled instance never holds null lists.
     */
    constructor(parcel: Parcel) : this(
        ArrayList<QRPlaceItem>().apply {
            parcel.readList(this, QRPlaceItem::class.java.classLoader)
        },
        ArrayList<QRPlaceItem>().apply {
            parcel.readList(this, QRPlaceItem::class.java.classLoader)
        }
    )
}
