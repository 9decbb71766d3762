/*
 * Groups three Gson-mapped lists of language entries; the translation and video lists share one
 * element type, while proofreading uses its own.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class ProLanguagePairs(
    @SerializedName("pro_tr") val proTranslateLanguageInfo: List<ProTranslateLanguageInfo>,
    @SerializedName("pro_pf") val proProofreadLanguageInfo: List<ProProofreadLanguage>,
    @SerializedName("pro_video") val proVideoLanguageInfo: List<ProTranslateLanguageInfo>,
)
