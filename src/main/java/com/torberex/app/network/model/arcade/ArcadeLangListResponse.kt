/*
 * Wraps the lang_list JSON object so Gson can parse it from a reply.
 */
package com.torberex.app.network.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeLangListResponse(
    @SerializedName("lang_list")
    val langList: LangList
)
