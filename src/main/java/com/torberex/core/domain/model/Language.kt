/*
 * Holds a language choice as a value that can be parcelled and serialized. Some ids are reserved
 * for the pseudo-languages "all", "auto-detect" and "original". getOrigin turns a language into a
 * display name. Reserved ids read a localized string from StringCache, while other ids use
 * langOrigin or look up LanguageCache. Parcel writing and reading are split between writeToParcel
 * and LanguageCreator, which must keep the same field order.
 */
package com.torberex.core.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.torberex.core.cache.LanguageCache
import com.torberex.core.cache.StringCache
import com.torberex.domain.model.DomainModel
import java.io.Serializable

@Keep
data class Language(
    val id: Int,
    val name: String? = null,
    val code: String = "",
    val langOrigin: String = "",
    val local: String = ""
) : DomainModel, Parcelable, Serializable {

    /**
     * Reserved ids ignore langOrigin. For example, Language(id = 17) built with defaults has a
     * blank langOrigin, so it takes the origin of cached language 17, or an empty string if that
     * id is not cached.
     */
    fun getOrigin(): String? {
        return when (id) {
            ID_ALL -> StringCache.instance.get("lang_all")
            ID_AUTO_DETECT -> StringCache.instance.get("set_auto_lang")
            // A blank origin name falls back to the cached language with the same id
            else -> langOrigin.ifBlank {
                LanguageCache.instance.get().findById(id)?.langOrigin.orEmpty()
            }
        }
    }

    /**
     * True for Original (id 0) and for any negative id. All and AutoDetect have the largest ids,
     * so they are not original.
     */
    fun isOriginal(): Boolean = id <= 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The order here must match the reads in createFromParcel exactly. name is the only field that
     * can be null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(name)
        out.writeString(code)
        out.writeString(langOrigin)
        out.writeString(local)
    }

    companion object {
        private const val ID_ORIGIN: Int = 0
        /**
         * These reserved ids sit at the very top of the Int range, and getOrigin matches them
         * before any lookup.
         */
        private const val ID_ALL: Int = Int.MAX_VALUE - 1
        private const val ID_AUTO_DETECT: Int = Int.MAX_VALUE

        @JvmField
        val CREATOR: Parcelable.Creator<Language> = LanguageCreator()

        val AutoDetect = Language(id = ID_AUTO_DETECT)

        val All = Language(
            id = ID_ALL
        )

        val Default = Language(
            id = 17,
            name = "English",
            code = "en",
            langOrigin = "English",
            local = "English"
        )

        /**
         * langOrigin is read from StringCache once, when the companion object is first used. Later
         * changes to the cache do not reach it.
         */
        val Original = Language(
            id = ID_ORIGIN,
            name = "Original",
            code = "aa",
            langOrigin = StringCache.instance.get("original"),
            local = ""
        )
    }

    internal class LanguageCreator : Parcelable.Creator<Language> {
        override fun createFromParcel(parcel: Parcel): Language {
            return Language(
                id = parcel.readInt(),
                name = parcel.readString(),
                code = parcel.readString()!!,
                langOrigin = parcel.readString()!!,
                local = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Language?> {
            return arrayOfNulls(size)
        }
    }
}
