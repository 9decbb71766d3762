/*
 * Serializable Gson wrapper that pairs the translation and proofreading language details read from
 * the translation and proofreading keys.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageInfo(
    @SerializedName("translation") val translateLanguageInfo: TranslateLanguageInfo,
    @SerializedName("proofreading") val proofreadLanguageInfo: ProofreadLanguageInfo
) : Serializable
