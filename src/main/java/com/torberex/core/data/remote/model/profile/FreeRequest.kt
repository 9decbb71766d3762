/*
 * Gson-mapped monthly free-request quota. isAvailable checks the remaining count, and
 * decreaseCount lowers it in place.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class FreeRequest(
    @SerializedName("lang_set_no")
    val langSetNo: Int = 1,
    @SerializedName("share_url")
    val shareUrl: String = "",
    @SerializedName("monthly_free_cnt_remained")
    var count: Int = 0
) {
    fun isAvailable() : Boolean = count > 0

    fun decreaseCount(type: String) {
        // Only type "M", in any case, uses up one request. There is no lower bound, so a count of
        // 0 becomes -1 and isAvailable stays false.
        if (type.equals("M", ignoreCase = true)) { count -= 1 }
    }
}
