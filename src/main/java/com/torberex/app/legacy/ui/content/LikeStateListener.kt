/*
 * Copies the like history and like count from a JSON response into the fragment's content, then
 * refreshes the like button from that updated content.
 */
package com.torberex.app.legacy.ui.content

import d4.b_2
import org.json.JSONObject

class LikeStateListener(private val fragment: ContentDetailFragment) :
    b_2<JSONObject> {
    override fun onResponse(response: JSONObject) {
        // Missing keys give the opt defaults instead of throwing.
        fragment.content!!.setLikeState(
            response.optString("like_history"),
            response.optInt("like_cnt")
        )
        fragment.likeButton!!.setAttended(fragment.content!!.likeHistory)
        fragment.likeButton!!.setLikeCount(fragment.content!!.likeCnt)
    }
}
