/*
 * Gson-mapped fan letter that reads doc_id into id and also holds text content, a language id, the
 * attached SimpleUser and a creation date kept as a raw string.
 */
package com.torberex.entity.board

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class FanLetter(
    @SerializedName("doc_id")
    val id: Long,
    @SerializedName("content")
    val content: String,
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("user")
    val user: SimpleUser,
    @SerializedName("create_date")
    val createDate: String
)
