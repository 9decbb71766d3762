/*
 * Proofreading statistics for one language. Level goes to CrowdStatistics, and the ids and
 * selected score are kept here.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

class CrowdProofreadStatistics(
    @SerializedName("cp_lang_id") val proofreadLangId: Int,
    @SerializedName("lang_id") val langId: Int,
    level: Int,
    @SerializedName("selected_score") val selectedScore: Int,
) : CrowdStatistics(level)
