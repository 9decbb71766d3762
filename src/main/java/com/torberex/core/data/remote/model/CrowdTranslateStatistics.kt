/*
 * Translation statistics for a source and destination language pair. Level goes to
 * CrowdStatistics, while the scores and the status string are kept here.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

class CrowdTranslateStatistics(
    @SerializedName("ct_lang_id") val translateLangId: Int,
    @SerializedName("src_lang_id") val sourceLangId: Int,
    @SerializedName("dst_lang_id") val destinationLangId: Int,
    level: Int,
    @SerializedName("reco_score") val recommendScore: Int,
    @SerializedName("selected_score") val selectedScore: Int,
    @SerializedName("status") val status: String
) : CrowdStatistics(level)
