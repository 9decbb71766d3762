/*
 * Keeps a banner link as two strings that getUrl concatenates with no separator.
 */
package com.torberex.app.data.remote.model.arcade

import com.google.gson.annotations.SerializedName

data class BannerActionUrl(
    @SerializedName("base") val base: String,
    @SerializedName("append") val append: String
) {
    fun getUrl() = base + append
}
