/*
 * Gson model for a translation list with two list-level flags that aiTrList copies onto every
 * item.
 */
package com.torberex.app.data.remote.model

import com.google.gson.annotations.SerializedName

data class AiTranslationWrapper(
    @SerializedName("mt_list") val mtList: List<AiTranslation>,

    @SerializedName("can_click_like") val canRecommend: Boolean?,

    @SerializedName("can_click_using_mt") val canUseMt: Boolean?
) {
    /**
     * Builds a fresh list of copies on each access; a missing can_click_like makes every item's
     * canRecommend false.
     */
    val aiTrList: List<AiTranslation> get() = mtList.map {
        it.copy(
            canRecommend = this.canRecommend ?: false,
            canUseMt = this.canUseMt ?: false
        )
    }
}
