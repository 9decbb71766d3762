/*
 * Holds one QR place item, filled from JSON by Gson and passed between Android components as a
 * Parcelable. A Parcel stores values by position, so the Parcel constructor must read fields in
 * exactly the order that writeToParcel writes them.
 */
package com.torberex.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRPlaceItem(
        @SerializedName("temp_item_id")
        var tempItemId: String?,
        @SerializedName("item_id")
        var itemId: Int?,
        @SerializedName("image_url")
        var imageUrl: String?,
        @SerializedName("src_lang_id")
        var srcLangId: Int?,
        @SerializedName("dst_lang_ids")
        var dstLangIds: ArrayList<Int>?,
        @SerializedName("status")
        var status: String?,
        @SerializedName("points")
        var points: Int?,
        @SerializedName("memo")
        var memo: String?

	) : Parcelable {
	/**
	 * A null itemId or srcLangId comes back as -1, and a null points comes back as 0, not as null.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readInt(),
			parcel.readString(),
			parcel.readInt(),
			ArrayList<Int>().apply { parcel.readList(this, Int::class.java.classLoader) },
			parcel.readString(),
			parcel.readInt(),
			parcel.readString()
	) {
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(tempItemId)
		// A Parcel int cannot hold null, so -1 marks a missing id. For example, itemId = null is
		// written as -1 and read back as -1.
		dest.writeInt(itemId ?: -1)
		dest.writeString(imageUrl)
		dest.writeInt(srcLangId ?: -1)
		dest.writeList(dstLangIds)
		dest.writeString(status)
		dest.writeInt(points ?: 0)
		dest.writeString(memo)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<QRPlaceItem> {
		override fun createFromParcel(parcel: Parcel): QRPlaceItem {
			return QRPlaceItem(parcel)
		}

		override fun newArray(size: Int): Array<QRPlaceItem?> {
			return arrayOfNulls(size)
		}
	}
}
