/*
 * Holds one long translation request as Gson reads it from JSON, with each property bound to the
 * key named in its SerializedName annotation. The request's text is carried as a list of
 * TranslateBlock entries, alongside the user, the language pair, the options and the permissions.
 */
package com.torberex.entity.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

/**
 * totalBlockCnt arrives as its own field, and nothing here checks it against blocks.size.
 */
data class LongTranslateRequest(
        @SerializedName("long_req_id") val id: Long,
        @SerializedName("user") val user: SimpleUser,
        @SerializedName("title") val title: String,
        @SerializedName("status") val status: String,
        @SerializedName("src_lang") val srcLanguage: Language,
        @SerializedName("dst_lang") val dstLanguage: Language,
        @SerializedName("field_id") val fieldId: Long,
        @SerializedName("req_tr_options") val options: RequestOptions,
        @SerializedName("permissions") val permission: Crowd.Permissions,
        @SerializedName("create_date") val createDate: String,
        @SerializedName("memo") val memo: String,
        @SerializedName("total_block_cnt") val totalBlockCnt: Int,
        @SerializedName("blocks") val blocks: List<TranslateBlock>
)
