/*
 * Gson fills this class from a curator JSON object, with two nested ImageItem values; the follow
 * state arrives as a string flag.
 */
package com.torberex.core.data.remote.model.following

import com.torberex.core.data.remote.model.ImageItem
import com.google.gson.annotations.SerializedName

data class CuratorFollowing(
    @SerializedName("curator_id")
    val curatorId: Long,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("content_cnt")
    val totalContent: Int,
    @SerializedName("photo")
    val photo: ImageItem,
    @SerializedName("bg")
    val background: ImageItem,
    @SerializedName("follow_cnt")
    val totalFollow: Int,
    @SerializedName("following")
    val following: String
){
    /**
     * Only "Y" or "y" counts as following; any other value, such as "N", gives false.
     */
    fun isFollowing(): Boolean {
        return following.equals("Y", ignoreCase = true)
    }
}
