/*
 * Groups proofread languages parsed by Gson into a "crowd" list and a "pro" list, and implements
 * Serializable.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProofreadLanguageInfo(
    @SerializedName("crowd")
    val crowdProofreadLanguageInfo: List<CrowdProofreadLanguage>,

    @SerializedName("pro")
    val proProofreadLanguageInfo: List<ProProofreadLanguage>
) : Serializable
