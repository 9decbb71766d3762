/*
 * Splits one JSON object into separately typed lists of translation and proofreading statistics.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class CrowdStats(
    @SerializedName("translation")
    val translateStats: List<TranslateStats>,
    @SerializedName("proofreading")
    val proofreadStats: List<ProofreadStats>
)
