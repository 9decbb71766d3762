/*
 * Gson wrapper that reads the lang_list key into a LangList.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class ArcadeLangListResponse(
    @SerializedName("lang_list")
    val langList: LangList
)
