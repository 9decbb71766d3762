/*
 * Carries a language pair and a text across Android Parcel boundaries. writeToParcel writes the
 * two ints and then the string, and ParcelCreator reads them back in that same order. The read
 * order must stay matched to the write order, or the ids and the content get mixed up.
 */
package com.torberex.app.ui.translate.model

import android.os.Parcel
import android.os.Parcelable

data class TranslateRequestBundle(
    val fromLanguageId: Int,
    val toLanguageId: Int,
    val content: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run{
            writeInt(fromLanguageId)
            writeInt(toLanguageId)
            writeString(content)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TranslateRequestBundle> = ParcelCreator()

    }

    class ParcelCreator : Parcelable.Creator<TranslateRequestBundle> {

        override fun createFromParcel(source: Parcel): TranslateRequestBundle {
            return TranslateRequestBundle(
                source.readInt(),
                source.readInt(),
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<out TranslateRequestBundle?> {
            return arrayOfNulls(size)
        }

    }

}
