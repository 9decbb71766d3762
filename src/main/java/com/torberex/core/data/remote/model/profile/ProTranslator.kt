/*
 * Describes a professional translator account read from JSON by Gson, and works out from its
 * removal agreement date whether more terms still need agreeing.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class ProTranslator(
    @SerializedName("dt_user_id")
    val id: Long,

    @SerializedName("pledge")
    val pledge: String,

    @SerializedName("account_type")
    val type: String,

    @SerializedName("remove_agree_date")
    val removeAgreeDate: String?
) {
    /**
     * This is true for both null and an empty string, so "" counts as not yet agreed.
     */
    val shouldAgreeOnAdditionalTerms: Boolean
        get() {
            return removeAgreeDate.isNullOrEmpty()
        }
}
