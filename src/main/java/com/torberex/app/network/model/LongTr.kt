/*
 * Holds one long request record read from JSON, with its user, languages, permissions and received
 * blocks, and keeps the creation date as the raw string from the server.
 */
package com.torberex.app.network.model

import com.torberex.app.util.parseDate
import com.google.gson.annotations.SerializedName
import java.util.Date

data class LongTr(
        @SerializedName("long_req_id") val longReqId: Long,
        @SerializedName("user") val user: User?,
        @SerializedName("title") val title: String?,
        @SerializedName("status") val status: String?,
        @SerializedName("src_lang") val fromLang: Language?,
        @SerializedName("dst_lang") val toLang: Language?,
        @SerializedName("field_id") val fieldId: String?,
        @SerializedName("field_name") val fileName: String?,
        @SerializedName("permissions") val permissions: Permissions?,
        @SerializedName("create_date") val createDateString: String,
        @SerializedName("memo") val memo: String,
        @SerializedName("total_block_cnt") val totalBlockCount: Int,
        @SerializedName("blocks") val blocks: List<TrReceive>?
) {
    /**
     * Computed anew on every read, with nothing cached: each access passes createDateString to
     * parseDate.
     */
    val LongTr.createDate: Date
        get() = parseDate(createDateString)
}
