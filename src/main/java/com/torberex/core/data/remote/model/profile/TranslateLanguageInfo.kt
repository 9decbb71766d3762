/*
 * Gson maps a translation-language JSON object into four lists keyed crowd, pro, pro_apply and
 * pro_video, and pro and pro_video share one element type.
 */
package com.torberex.core.data.remote.model.profile

import com.torberex.core.data.remote.model.language.UsingLanguage
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only crowdLanguageInfo is a var, so it alone can be reassigned after parsing.
 */
data class TranslateLanguageInfo(
    @SerializedName("crowd")
    var crowdLanguageInfo: List<UsingLanguage>,
    @SerializedName("pro")
    val proLanguageInfo: List<ProTranslateLanguageInfo>,
    @SerializedName("pro_apply")
    val proApplyLanguageInfo: List<ProApplyLanguageInfo>,
    @SerializedName("pro_video")
    val proVideoLanguageInfo: List<ProTranslateLanguageInfo>
) : Serializable
