/*
 * Describes one language as a Realm object that Gson fills from server fields, and that can also
 * be passed through a Parcel or Java serialization. Identity is the numeric id alone. Two shared
 * sentinel instances, all and autoDetect, reuse the top of the Int range as ids. The origin getter
 * turns those sentinel ids into localized labels, and fills an empty value from the database. The
 * parcel constructor and writeToParcel must keep the same field order.
 */
package com.torberex.app.network.model

import android.os.Parcel
import android.os.Parcelable
import com.torberex.app.network.model.global.LangSet
import com.torberex.app.util.CharUtils
import com.torberex.app.widgets.DatabaseHelper
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject
import java.io.Serializable

open class Language : RealmObject, Parcelable, Serializable {
    @SerializedName("lang_id")
    private var id: Int = 0

    @SerializedName("language")
    private var name: String? = null

    @SerializedName("lang_org")
    var origin: String = ""
        get() = when {
            id == ID_AUTO_DETECT -> {
                LangSet.get("set_auto_lang")
            }
            id == ID_ALL -> {
                LangSet.get("lang_all")
            }
            field.isEmpty() -> {
                DatabaseHelper.getInstance().database().getLanguage(id).origin
            }
            else -> {
                field
            }
        }

    @SerializedName("lang_code")
    internal var code: String = ""

    @SerializedName("lang_local")
    internal var local: String = ""

    @SerializedName("support_tr")
    var supportedTrStr: String? = null
        /**
         * Readable everywhere, but only settable within the module.
         */
        internal set

    @SerializedName("crowd_tr")
    internal var crowdTrSupported: String? = null

    @SerializedName("discovery")
    internal var discoverySupported: String? = null

    @SerializedName("video_tr")
    internal var videoTrSupported: String? = null

    @SerializedName("support_lang_set")
    internal var langsetSupported: String? = null

    @SerializedName("support_arcade")
    internal var arcadeSupported: String? = null

    constructor()

    /**
     * Reads fields in exactly the order writeToParcel writes them. A null origin, code or local
     * becomes "" to fit their non-null types.
     */
    private constructor(`in`: Parcel) {
        id = `in`.readInt()
        name = `in`.readString()
        origin = `in`.readString() ?: ""
        code = `in`.readString() ?: ""
        local = `in`.readString() ?: ""
        supportedTrStr = `in`.readString()
        crowdTrSupported = `in`.readString()
        discoverySupported = `in`.readString()
        videoTrSupported = `in`.readString()
        langsetSupported = `in`.readString()
        arcadeSupported = `in`.readString()
    }

    constructor(langItem: Language) {
        id = langItem.id
        name = langItem.name
        // Reads through the source's origin getter, so a sentinel or empty source yields the
        // resolved label instead of its stored text.
        origin = langItem.origin
        code = langItem.getCode()
        local = langItem.getLocal()
        supportedTrStr = langItem.supportedTrStr
        langsetSupported = langItem.langsetSupported
        arcadeSupported = langItem.arcadeSupported
    }

    constructor(
        id: Int,
        name: String,
        origin: String,
        code: String,
        local: String,
        supportedTrStr: String,
        supportedLangSet: String,
        arcadeSupported: String
    ) {
        this.id = id
        this.name = name
        this.origin = origin
        this.code = code
        this.local = local
        this.supportedTrStr = supportedTrStr
        this.langsetSupported = supportedLangSet
        this.arcadeSupported = arcadeSupported
    }

    /**
     * 국가가 아닌 언어 자체를 구분하기 위한 함수
     */
    override fun equals(obj: Any?): Boolean {
        // Two entries with the same id but different codes or names compare equal.
        return if (obj is Language) {
            this.id == obj.id
        } else {
            false
        }
    }

    fun getCode(): String {
        return CharUtils.getNotNullString(code)
    }

    fun getId(): Int {
        return id
    }

    fun getLocal(): String {
        return CharUtils.getNotNullString(local)
    }

    fun getName(): String? {
        return name
    }

    override fun hashCode(): Int {
        // Returns the id so that hashing agrees with the id-only equals.
        return this.id
    }

    val isOriginal: Boolean
        get() = id <= 0

    fun setDefault() {
        // Sets fixed English values (id 17, code "en") in place.
        this.id = 17
        this.name = "English"
        this.code = "en"
        this.local = "English"
        this.origin = "English"
    }

    fun setId(id: Int) {
        this.id = id
    }

    fun setName(name: String?) {
        this.name = name
    }

    /**
     * setOriginal: 원문 세팅을 위한 함수
     */
    fun setOriginal() {
        this.id = 0
        this.name = "Original"
        // "aa" is the code that Flags accepts even when it is not in the database language list.
        this.code = "aa"
        this.local = ""
        this.origin = LangSet.get("original")
    }

    override fun toString(): String {
        return "Language{" +
                "id=" + id +
                ", name='" + name + '\''.toString() +
                ", origin='" + origin + '\''.toString() +
                ", code='" + code + '\''.toString() +
                ", local='" + local + '\''.toString() +
                ", supportedTrStr='" + supportedTrStr + '\''.toString() +
                ", crowdTrSupported='" + crowdTrSupported + '\''.toString() +
                ", discoverySupported='" + discoverySupported + '\''.toString() +
                ", videoTrSupported='" + videoTrSupported + '\''.toString() +
                ", langsetSupported='" + langsetSupported + '\''.toString() +
                ", arcadeSupported='" + arcadeSupported + '\''.toString() +
                '}'.toString()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The order here must match the private Parcel constructor field for field, or values
        // shift into the wrong fields on read.
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeString(origin)
        dest.writeString(code)
        dest.writeString(local)
        dest.writeString(supportedTrStr)
        dest.writeString(crowdTrSupported)
        dest.writeString(discoverySupported)
        dest.writeString(videoTrSupported)
        dest.writeString(langsetSupported)
        dest.writeString(arcadeSupported)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * These ids are what the origin getter tests to return the "set_auto_lang" and "lang_all"
         * labels.
         */
        private const val ID_AUTO_DETECT = Integer.MAX_VALUE
        private const val ID_ALL = Integer.MAX_VALUE - 1

        /**
         * One lazily built instance is shared by all callers, so mutating it through its setters
         * affects every user.
         */
        val all: Language by lazy {
            Language().apply {
                this.id = ID_ALL
            }
        }

        val autoDetect: Language by lazy {
            Language().apply {
                this.id = ID_AUTO_DETECT
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Language> = object : Parcelable.Creator<Language> {
            override fun createFromParcel(`in`: Parcel): Language {
                return Language(`in`)
            }

            override fun newArray(size: Int): Array<Language?> {
                return arrayOfNulls(size)
            }
        }
    }
}
