/*
 * Serializable pair of translation and proofreading language details, read by Gson from the
 * "translation" and "proofreading" keys.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LanguageInfo(
    @SerializedName("translation")
    val translateLanguageInfo: TranslateLanguageInfo,
    @SerializedName("proofreading")
    val proofreadLanguageInfo: ProofreadLanguageInfo
) : Serializable
