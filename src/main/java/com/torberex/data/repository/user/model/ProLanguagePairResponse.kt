/*
 * Decodes three JSON lists of language entries; translation and video share one element type, and
 * no key has a default, so all three must be present.
 */
package com.torberex.data.repository.user.model

import com.torberex.data.model.DataModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ProLanguagePairResponse(
    @SerialName("pro_tr") val proTranslateLanguageInfo: List<ProTranslateLanguageInfoResponse>,
    @SerialName("pro_pf") val proProofreadLanguageInfo: List<ProProofreadLanguageResponse>,
    @SerialName("pro_video") val proVideoLanguageInfo: List<ProTranslateLanguageInfoResponse>,
) : DataModel
