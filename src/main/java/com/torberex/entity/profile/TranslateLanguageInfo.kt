/*
 * Gson-mapped profile data that groups the user's translation languages into crowd, pro, pro_apply
 * and pro_video lists.
 */
package com.torberex.entity.profile

import com.torberex.entity.language.UsingLanguage
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only the crowd list is a var, so only it can be replaced after parsing.
 */
data class TranslateLanguageInfo(
    @SerializedName("crowd") var crowdLanguageInfo: List<UsingLanguage>,
    @SerializedName("pro") val proLanguageInfo: List<ProTranslateLanguageInfo>,
    @SerializedName("pro_apply") val proApplyLanguageInfo: List<ProApplyLanguageInfo>,
    @SerializedName("pro_video") val proVideoLanguageInfo: List<ProTranslateLanguageInfo>
) : Serializable
