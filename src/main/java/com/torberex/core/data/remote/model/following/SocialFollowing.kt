package com.torberex.core.data.remote.model.following

import com.google.gson.annotations.SerializedName

/**
 * social user in follow list
 *
 * @property following user's follow status
 * @property nameByMe2day user's name on me2day sns
 * @property nameByWeibo user's name on weibo sns
 * @property nameByInstagram user's name on instagram sns
 * @property nameByFacebook user's name on facebook sns
 * @property nameByTorberex user's name on torberex sns
 * @property groupId user's group id
 * @property profileImageHttps user's image url with https
 * @property profileImageUrl user's image url with http
 * @property tweets social user's tweet's count
 * @property lastPostTime social user's last post time
 */
data class SocialFollowing(
    @SerializedName("twitter_id")
    val twitterId: Long,
    @SerializedName("twitter_name")
    val name: String,
    @SerializedName("following")
    val following: String,

    @SerializedName("followers_torberex")
    val followersTorberex: Int,
    @SerializedName("name_on_twitter")
    val nameByTwitter: String?,
    @SerializedName("name_on_instagram")
    val nameByInstagram: String?,
    @SerializedName("name_on_facebook")
    val nameByFacebook: String?,
    @SerializedName("name_on_weibo")
    val nameByWeibo: String?,
    @SerializedName("name_on_me2day")
    val nameByMe2day: String?,
    @SerializedName("name_on_torberex")
    val nameByTorberex: String?,
    @SerializedName("group_id")
    val groupId: Long?,
    @SerializedName("profile_image_https")
    val profileImageHttps: String,
    @SerializedName("profile_image_url")
    val profileImageUrl: String,
    @SerializedName("tweets")
    val tweets: Int,
    @SerializedName("total_follower")
    val totalFollower: Int,
    @SerializedName("total_post")
    val totalPost: Int,
    @SerializedName("last_post")
    val lastPostTime: String
) {
    /**
     * social account's name
     */
    val socialName: String
        get() {
            // The first non-null, non-blank name wins, checked in this order: me2day, Weibo,
            // Instagram, Facebook, Twitter, Torberex.
            val value =
                nameByMe2day?.takeIf { it.isNotBlank() } ?: nameByWeibo?.takeIf { it.isNotBlank() }
                ?: nameByInstagram?.takeIf { it.isNotBlank() }
                ?: nameByFacebook?.takeIf { it.isNotBlank() } ?: nameByTwitter?.takeIf {
                    it.isNotBlank()
                }?.let {
                    // Only the Twitter name gets the "@" prefix, because this let applies to the
                    // Twitter branch alone. For example, "abc" becomes "@abc", while "@abc" stays
                    // as it is.
                    if (!it.startsWith("@")) {
                        "@$it"
                    } else {
                        it
                    }
                } ?: nameByTorberex?.takeIf { it.isNotBlank() }

            // If every name is null or blank, the result is an empty string rather than null.
            return value.orEmpty()
        }

    /**
     * The match ignores case, so both "Y" and "y" count as following. Any other value, including
     * an empty string, counts as not following.
     */
    val isFollowing: Boolean
        get() = following.equals("Y", true)
}
