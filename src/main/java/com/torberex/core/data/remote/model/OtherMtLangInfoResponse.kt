/*
 * Gson-mapped language id, name and code, copied field by field into the domain language type.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

data class OtherMtLangInfoResponse(
    @SerializedName("lang_id")
    val langId: Int,
    @SerializedName("language")
    val language: String,
    @SerializedName("lang_code")
    val langCode: String
)
