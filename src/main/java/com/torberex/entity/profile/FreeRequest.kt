/*
 * Tracks two request allowances, one earned by sharing and one plain, which callers spend and
 * check.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class FreeRequest(
    @SerializedName("lang_set_no") val langSetNo: Int = 1,
    @SerializedName("share_url") val shareUrl: String = "",
    @SerializedName("share_cnt") var shareCount: Int = 0,
    @SerializedName("cnt") var count: Int = 0
) {
    /**
     * A type of S in any letter case spends a share credit; any other type spends the plain count.
     */
    fun decreaseCount(type: String) {
        if (type.equals("S", true)) {
            --shareCount
        } else {
            --count
        }
    }

    val isAvailable: Boolean
        get() = shareCount > 0 || count > 0

    /**
     * True only when share credits remain and the plain count is used up, e.g. shareCount 2, count
     * 0.
     */
    val isAvailableByShareOnly: Boolean
        get() = shareCount > 0 && count <= 0

    fun totalCount(): Int {
        return shareCount + count
    }
}
