/*
 * Gson fills one proofreading stats entry, and the JSON key selected_score lands in earnPoint.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class ProofreadStats(
    @SerializedName("cp_lang_id")
    val id: Long,
    @SerializedName("lang_org")
    val languageOrigin: String,
    @SerializedName("selected_score")
    val earnPoint: Long,
)
