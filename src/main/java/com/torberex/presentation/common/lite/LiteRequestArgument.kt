/*
 * Defines the arguments passed with a lite request: one sealed class whose subclasses carry text,
 * audio, image or proofread input, plus a None placeholder. Each subclass implements Parcelable by
 * hand. Its CREATOR reads fields in exactly the order its writeToParcel writes them, so adding,
 * removing or reordering a field means changing both methods together. The content type is never
 * written to the parcel. Each subclass fixes it in its superclass call, so the right type comes
 * back simply by using that subclass's CREATOR.
 */
package com.torberex.presentation.common.lite

import android.os.Parcel
import android.os.Parcelable
import com.torberex.domain.enums.SttEngineType
import com.torberex.domain.enums.TranslateContentType

/**
 * content, fromLangId and toLangId are open so each data class can redeclare them as its own
 * constructor properties, which puts them into that class's generated equals, hashCode and copy.
 */
sealed class LiteRequestArgument(
    open val content: String,
    open val fromLangId: Int,
    open val toLangId: Int,
    val contentType: TranslateContentType,
) : Parcelable {

    data class Text(
        override val content: String,
        override val fromLangId: Int,
        override val toLangId: Int,
        val isAiplusAvailable: Boolean = false,
        val aiplusToneInfo: String = "",
        val isAiplusResultReceived: Boolean = false
    ) : LiteRequestArgument(content, fromLangId, toLangId, TranslateContentType.TEXT), Translation {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Text> = object : Parcelable.Creator<Text> {
                override fun createFromParcel(parcel: Parcel): Text {
                    // Each readString()!! throws if that slot holds a null string; the non-null
                    // String properties keep writeToParcel from ever writing one.
                    return Text(
                        content = parcel.readString()!!,
                        fromLangId = parcel.readInt(),
                        toLangId = parcel.readInt(),
                        isAiplusAvailable = parcel.readInt() != 0,
                        aiplusToneInfo = parcel.readString()!!,
                        isAiplusResultReceived = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Text?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeInt(fromLangId)
            parcel.writeInt(toLangId)
            // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero
            // value as true.
            parcel.writeInt(if (isAiplusAvailable) 1 else 0)
            parcel.writeString(aiplusToneInfo)
            parcel.writeInt(if (isAiplusResultReceived) 1 else 0)
        }
    }

    data class Audio(
        override val content: String,
        override val fromLangId: Int,
        override val toLangId: Int,
        val filePath: String,
        val sttType: SttEngineType,
        val isAiplusAvailable: Boolean = false,
        val aiplusToneInfo: String = "",
        val isAiplusResultReceived: Boolean = false
    ) : LiteRequestArgument(content, fromLangId, toLangId, TranslateContentType.AUDIO),
        Translation {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Audio> = object : Parcelable.Creator<Audio> {
                override fun createFromParcel(parcel: Parcel): Audio {
                    // The engine is rebuilt from its constant name with valueOf, which throws
                    // IllegalArgumentException for a name that is no current SttEngineType
                    // constant, so renaming a constant breaks parcels written under the old name.
                    return Audio(
                        content = parcel.readString()!!,
                        fromLangId = parcel.readInt(),
                        toLangId = parcel.readInt(),
                        filePath = parcel.readString()!!,
                        sttType = SttEngineType.valueOf(parcel.readString()!!),
                        isAiplusAvailable = parcel.readInt() != 0,
                        aiplusToneInfo = parcel.readString()!!,
                        isAiplusResultReceived = parcel.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<Audio?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeInt(fromLangId)
            parcel.writeInt(toLangId)
            parcel.writeString(filePath)
            // Writing the name rather than the ordinal means reordering SttEngineType constants
            // does not change what a parcel decodes to.
            parcel.writeString(sttType.name)
            parcel.writeInt(if (isAiplusAvailable) 1 else 0)
            parcel.writeString(aiplusToneInfo)
            parcel.writeInt(if (isAiplusResultReceived) 1 else 0)
        }
    }

    data class Image(
        override val content: String,
        override val fromLangId: Int,
        override val toLangId: Int,
        val filePath: String,
        val rudId: Long,
        val lat: Double?,
        val lng: Double?,
    ) : LiteRequestArgument(content, fromLangId, toLangId, TranslateContentType.IMAGE),
        Translation {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
                override fun createFromParcel(parcel: Parcel): Image {
                    val content = parcel.readString()!!
                    val fromLangId = parcel.readInt()
                    val toLangId = parcel.readInt()
                    val filePath = parcel.readString()!!
                    val rudId = parcel.readLong()
                    // Each nullable coordinate is preceded by a presence flag: 0 means null and no
                    // double follows, and anything else means a double follows. For lat = 37.5 the
                    // parcel holds 1 then 37.5; for lat = null it holds only 0.
                    val lat = if (parcel.readInt() == 0) null else parcel.readDouble()
                    val lng = if (parcel.readInt() == 0) null else parcel.readDouble()
                    return Image(content, fromLangId, toLangId, filePath, rudId, lat, lng)
                }

                override fun newArray(size: Int): Array<Image?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeInt(fromLangId)
            parcel.writeInt(toLangId)
            parcel.writeString(filePath)
            parcel.writeLong(rudId)
            // Flag and value are written per coordinate, lat first, matching the two
            // flag-then-value reads in createFromParcel.
            if (lat == null) {
                parcel.writeInt(0)// False
            } else {
                parcel.writeInt(1)// True
                parcel.writeDouble(lat)
            }
            if (lng == null) {
                parcel.writeInt(0)// False
            } else {
                parcel.writeInt(1)// True
                parcel.writeDouble(lng)
            }
        }
    }

    /**
     * Proofreading uses a single language, so langId fills both fromLangId and toLangId. The type
     * is UNDEFINED, and this class does not implement Translation.
     */
    data class Proofread(
        override val content: String,
        val langId: Int
    ) : LiteRequestArgument(content, langId, langId, TranslateContentType.UNDEFINED) {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Proofread> = object : Parcelable.Creator<Proofread> {
                override fun createFromParcel(parcel: Parcel): Proofread {
                    val content = parcel.readString()!!
                    val langId = parcel.readInt()
                    return Proofread(content, langId)
                }

                override fun newArray(size: Int): Array<Proofread?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only content and langId are written; the superclass language fields are rebuilt from
         * langId on read.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(content)
            parcel.writeInt(langId)
        }
    }

    /**
     * Placeholder for no request: empty content, Int.MAX_VALUE for both language ids and the
     * UNDEFINED type.
     */
    object None : LiteRequestArgument("", Int.MAX_VALUE, Int.MAX_VALUE, TranslateContentType.UNDEFINED) {
        @JvmField
        val CREATOR: Parcelable.Creator<None> = object : Parcelable.Creator<None> {
            override fun createFromParcel(parcel: Parcel): None {
                // Consume the marker written by writeToParcel
                parcel.readInt()
                // Returning the object itself keeps a single None instance, so == None and is None
                // checks still hold after unparceling.
                return None
            }

            override fun newArray(size: Int): Array<None?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // A one-int marker whose value is never checked on read; createFromParcel consumes it
            // so the read position stays in step with what was written.
            parcel.writeInt(1)
        }
    }

    /**
     * Implemented by Text, Audio and Image but not by Proofread or None, so a when over
     * Translation subtypes covers just those three.
     */
    sealed interface Translation
}
