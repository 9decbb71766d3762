/*
 * Holds one language entry that Gson fills from the serialized field names. It is passed between
 * Android components through Parcel and to other layers by conversion to the core domain Language.
 * Its origin getter works out display text when read: two sentinel ids map to cached strings, and
 * other entries fill an empty origin from LanguageCache. Parcel reading and writing must use the
 * same fixed field order. Identity rests on id alone, so equals, hashCode and any hashed
 * collection treat entries with the same id as one.
 */
package com.torberex.app.data.remote.model

import android.os.Parcel
import android.os.Parcelable
import com.torberex.app.util.StringUtils
import com.torberex.core.cache.LanguageCache
import com.torberex.core.cache.StringCache
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Language : Parcelable, Serializable {
    @SerializedName("lang_id")
    var id: Int = 0

    @SerializedName("language")
    var name: String? = null

    @SerializedName("lang_org")
    var origin: String = ""
        get() = when (id) {
            ID_AUTO_DETECT -> StringCache.getString("set_auto_lang")
            ID_ALL -> StringCache.getString("lang_all")
            else -> {
                if (field.isEmpty()) {
                    LanguageCache.getInstance().find(id)?.origin ?: ""
                } else field
            }
        }

    @SerializedName("lang_code")
    internal var code = ""

    /**
     * code and local are internal and reach outside callers only through these getters, which pass
     * the value through StringUtils.getNotNullString.
     */
    fun getCode(): String = StringUtils.getNotNullString(code)

    @SerializedName("lang_local")
    internal var local = ""

    fun getLocal(): String = StringUtils.getNotNullString(local)

    @SerializedName("support_tr")
    var supportedTrStr: String? = null
        internal set

    @SerializedName("support_lang_set")
    internal var langsetSupported: String? = null

    @SerializedName("support_arcade")
    internal var arcadeSupported: String? = null

    @SerializedName("native_lang")
    var nativeSupported: String? = null

    @SerializedName("crowd_tr")
    internal var crowdTrSupported: String? = null

    @SerializedName("discovery")
    internal var discoverySupported: String? = null

    @SerializedName("video_tr")
    internal var videoTrSupported: String? = null

    /**
     * True for id 0, which setOriginal assigns, and for any negative id. Both sentinels are
     * positive, so they are never original.
     */
    val isOriginal: Boolean
        get() = id <= 0

    companion object {
        /**
         * The two highest Int values mark the sentinel entries, and the origin getter branches on
         * exactly these.
         */
        private const val ID_AUTO_DETECT = Int.MAX_VALUE - 0
        private const val ID_ALL = Int.MAX_VALUE - 1

        /**
         * Built once on first access and then shared, so any caller that changes this instance
         * changes it for every other user.
         */
        val all by lazy {
            Language().apply {
                id = ID_ALL
            }
        }

        val autoDetect by lazy {
            Language().apply {
                id = ID_AUTO_DETECT
            }
        }

        @JvmField
        val CREATOR: Creator<Language?> = object : Creator<Language?> {
            override fun createFromParcel(`in`: Parcel): Language {
                return Language(`in`)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }

    constructor() {
        code = ""
        local = ""
        origin = ""
    }

    /**
     * Reads origin, code and local through their getters, so the copy stores the resolved values
     * rather than the source's raw fields.
     */
    constructor(langItem: Language) {
        id = langItem.id
        name = langItem.name
        origin = langItem.origin
        code = langItem.getCode()
        local = langItem.getLocal()
        supportedTrStr = langItem.supportedTrStr
        langsetSupported = langItem.langsetSupported
        arcadeSupported = langItem.arcadeSupported
        nativeSupported = langItem.nativeSupported
    }

    constructor(
        id: Int, name: String, origin: String, code: String, local: String,
        supportedTrStr: String, supportedLangSet: String, arcadeSupported: String, nativeSupport: String,
    ) {
        this.id = id
        this.name = name
        this.origin = origin
        this.code = code
        this.local = local
        this.supportedTrStr = supportedTrStr
        langsetSupported = supportedLangSet
        this.arcadeSupported = arcadeSupported
        nativeSupported = nativeSupport
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Adding, removing or moving a
     * field on one side without the other shifts every later value. A null read for origin, code
     * or local becomes "".
     */
    private constructor(input: Parcel) {
        code = ""
        local = ""
        origin = ""
        id = input.readInt()
        name = input.readString()
        origin = input.readString() ?: ""
        code = input.readString() ?: ""
        local = input.readString() ?: ""
        supportedTrStr = input.readString()

        crowdTrSupported = input.readString()
        discoverySupported = input.readString()
        videoTrSupported = input.readString()
        langsetSupported = input.readString()
        arcadeSupported = input.readString()
        nativeSupported = input.readString()
    }

    override fun describeContents(): Int = 0

    /**
     * This sequence is the format that the private Parcel constructor reads back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeString(name)
            writeString(origin)
            writeString(code)
            writeString(local)
            writeString(supportedTrStr)
            writeString(crowdTrSupported)
            writeString(discoverySupported)
            writeString(videoTrSupported)
            writeString(langsetSupported)
            writeString(arcadeSupported)
            writeString(nativeSupported)
        }
    }

    /**
     * Overwrites only the id and the text fields with fixed English values. The support strings
     * keep whatever they already held.
     */
    fun setDefault() {
        id = 17
        name = "English"
        code = "en"
        local = "English"
        origin = "English"
    }

    /**
     * Sets id 0, so isOriginal becomes true. origin is read from StringCache at call time, so it
     * holds whatever text was cached then.
     */
    fun setOriginal() {
        id = 0
        name = "Original"
        code = "aa"
        local = ""
        origin = StringCache.getString("original")
    }

    /**
     * Only id is compared, so entries with equal ids but different names or flags are equal.
     * hashCode returns the id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Language) {
            return (this.id == other.id)
        }
        return false
    }

    override fun hashCode(): Int = this.id

    override fun toString(): String {
        return "Language{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", origin='" + origin + '\'' +
                ", code='" + code + '\'' +
                ", local='" + local + '\'' +
                ", supportedTrStr='" + supportedTrStr + '\'' +
                ", crowdTrSupported='" + crowdTrSupported + '\'' +
                ", discoverySupported='" + discoverySupported + '\'' +
                ", videoTrSupported='" + videoTrSupported + '\'' +
                ", langsetSupported='" + langsetSupported + '\'' +
                ", arcadeSupported='" + arcadeSupported + '\'' +
                ", nativeSupported='" + nativeSupported + '\'' +
                '}'
    }
}

/**
 * Maps to the core domain model, passing code as ayalaCode. origin goes through the getter, so
 * sentinel and empty-origin entries carry resolved text.
 */
fun Language.toLanguage() = com.torberex.core.domain.model.Language(
    id = id,
    name = name,
    ayalaCode = code,
    origin = origin,
    local = local,
)
