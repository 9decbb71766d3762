/*
 * Holds a profile's proofreading languages, which Gson maps from one JSON object into separate
 * crowd and pro lists.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProofreadLanguageInfo(
    @SerializedName("crowd")
    val crowdProofreadLanguageInfo: List<CrowdProofreadLanguage>,
    @SerializedName("pro")
    val proProofreadLanguageInfo: List<ProProofreadLanguage>
) : Serializable
