/*
 * Groups per-language translation and proofreading stats, read from the JSON keys translation and
 * proofreading.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class ProStats(
    @SerializedName("translation")
    val translateStats: List<ProTranslateStats>,
    @SerializedName("proofreading")
    val proofreadStats: List<ProProofreadStats>
)
