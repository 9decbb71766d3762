/*
 * Maps one comment's JSON onto Kotlin properties, renaming comment_id and comment_date to id and
 * date, with the author nested.
 */
package com.torberex.entity.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class Comment (
    @SerializedName("comment_id") val id : Long,
    @SerializedName("comment_date") val date : String,
    @SerializedName("content") val content : String,
    @SerializedName("user") val user : SimpleUser
)
