/*
 * Holds a QR place read from JSON and makes it Parcelable so it can be passed in Intents or
 * Bundles. writeToParcel and the Parcel constructor handle the eleven fields in the same fixed
 * order, and CREATOR rebuilds each instance through that constructor.
 */
package com.torberex.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRPlace (
        @SerializedName("temp_id")
        var tempId: String?,
        @SerializedName("place_id")
        var placeId: Int?,
        @SerializedName("image_url")
        var imageUrl: String?,
        @SerializedName("name")
        var name: String?,
        @SerializedName("address")
        var address: String?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("lat")
        var latitude: Double?,
        @SerializedName("lng")
        var longitude: Double?,
        @SerializedName("qr_url")
        var qrUrl: String?,
        @SerializedName("mobile_url")
        var mobileUrl: String?,
        @SerializedName("item")
        var item: QRPlaceItems?
): Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel wrote them. A null placeId, latitude or
         * longitude comes back as -1 or -1.0, not as null.
         */
        constructor(source: Parcel) : this(
                source.readString(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readDouble(),
                source.readDouble(),
                source.readString(),
                source.readString(),
                source.readParcelable<QRPlaceItems>(QRPlaceItems::class.java.classLoader)
        )

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
                with(dest) {
                        writeString(tempId)
                        // Parcel has no nullable int, so null is stored as -1. For example, a null
                        // placeId reads back as placeId = -1.
                        writeInt(placeId ?: -1)
                        writeString(imageUrl)
                        writeString(name)
                        writeString(address)
                        writeString(status)
                        writeDouble(latitude ?: -1.0)
                        writeDouble(longitude ?: -1.0)
                        writeString(qrUrl)
                        writeString(mobileUrl)
                        // writeParcelable also writes the class name, which the constructor
                        // resolves through QRPlaceItems' class loader, and a null item comes back
                        // as null.
                        writeParcelable(item, flags)
                }
        }

        companion object CREATOR : Parcelable.Creator<QRPlace> {
                override fun createFromParcel(parcel: Parcel): QRPlace = QRPlace(parcel)
                override fun newArray(size: Int): Array<QRPlace?> = arrayOfNulls(size)
        }
}
