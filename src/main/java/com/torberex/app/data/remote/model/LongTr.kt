/*
 * Holds a long translation request as Gson maps it from JSON, each property bound to the key in
 * its SerializedName; user, languages, permissions and blocks nest other models, and the creation
 * date stays text until it is read.
 */
package com.torberex.app.data.remote.model

import com.torberex.app.ext.parseDate
import com.google.gson.annotations.SerializedName
import java.util.Date

data class LongTr(
        @SerializedName("long_req_id")
        val longReqId : Long,
        @SerializedName("user")
        val user : User?,
        @SerializedName("title")
        val title : String?,
        @SerializedName("status")
        val status : String?,
        @SerializedName("src_lang")
        val fromLang : Language?,
        @SerializedName("dst_lang")
        val toLang : Language?,
        @SerializedName("field_id")
        val fieldId : String?,
        @SerializedName("field_name")
        val fileName : String?,
        @SerializedName("permissions")
        val permissions : Permissions?,
        @SerializedName("create_date")
        val createDateString : String,
        @SerializedName("memo")
        val memo : String,
        @SerializedName("total_block_cnt")
        val totalBlockCount : Int,
        @SerializedName("blocks")
        val blocks : List<TrReceive>?) {
    /**
     * As a member extension, this is reachable only with a LongTr as dispatch receiver, such as
     * inside this class; every read runs parseDate on createDateString again and caches nothing.
     */
    val LongTr.createDate : Date
    get() {
        return createDateString.parseDate()
    }
}
