/*
 * Splits a place's items into uncompleted and completed lists, filled by Gson and passed between
 * components as a Parcelable. The Parcel constructor must read the two lists in the order
 * writeToParcel writes them, or completed items would land in the uncompleted list. Each element
 * is rebuilt through QRPlaceItem's CREATOR.
 */
package com.torberex.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class QRPlaceItems(
		@SerializedName("uncompleted_items") var unCompletedItems: ArrayList<QRPlaceItem>?,
		@SerializedName("completed_items") var completedItems: ArrayList<QRPlaceItem>?
) : Parcelable {
	constructor(source: Parcel) : this(
			ArrayList<QRPlaceItem>().apply { source.readList(this, QRPlaceItem::class.java.classLoader) },
			ArrayList<QRPlaceItem>().apply { source.readList(this, QRPlaceItem::class.java.classLoader) }
	)

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeList(unCompletedItems)
		dest.writeList(completedItems)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<QRPlaceItems> {
		override fun createFromParcel(parcel: Parcel): QRPlaceItems {
			return QRPlaceItems(parcel)
		}

		override fun newArray(size: Int): Array<QRPlaceItems?> {
			return arrayOfNulls(size)
		}
	}

}
