/*
 * Gson reads the lang_list JSON object into a single LangList value.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class PossibleLanguageResponse(
    @SerializedName("lang_list")
    val langList: LangList
)
