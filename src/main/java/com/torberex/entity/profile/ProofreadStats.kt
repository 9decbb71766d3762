/*
 * Maps one per-language proofreading record from JSON via Gson annotations.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class ProofreadStats(
	@SerializedName("cp_lang_id") val id: Long,
	@SerializedName("lang_org") val languageOrigin: String,
	@SerializedName("selected_score") val earnPoint: Long
)
