/*
 * Gson maps the translation and proofreading arrays onto lists of TranslateStats and
 * ProofreadStats.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class CrowdStats(
    @SerializedName("translation") val translateStats: List<TranslateStats>,
    @SerializedName("proofreading") val proofreadStats: List<ProofreadStats>
)
