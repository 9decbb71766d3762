/*
 * Identifies one tweet by its Twitter and tweet ids, along with a language id.
 */
package com.torberex.core.data.remote.model.payload

data class GetTweetDetailPayload(
    val twitterId: Long,
    val tweetId: Long,
    val langId: Int
)
