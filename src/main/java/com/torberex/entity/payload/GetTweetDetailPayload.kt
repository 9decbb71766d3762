/*
 * Groups two Long ids and an Int language id, all non-null.
 */
package com.torberex.entity.payload

data class GetTweetDetailPayload(
    val twitterId: Long,
    val tweetId: Long,
    val langId: Int
)
