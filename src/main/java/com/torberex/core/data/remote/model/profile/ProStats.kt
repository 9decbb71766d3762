/*
 * Pairs the translation and proofreading statistics lists under the JSON keys "translation" and
 * "proofreading".
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class ProStats(
    @SerializedName("translation") val translateStats: List<ProTranslateStats>,
    @SerializedName("proofreading") val proofreadStats: List<ProProofreadStats>
)
