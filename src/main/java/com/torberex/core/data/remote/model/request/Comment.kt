/*
 * Gson-mapped comment with its id, date string, text and author, read from JSON keys comment_id,
 * comment_date, content and user.
 */
package com.torberex.core.data.remote.model.request

import com.torberex.core.data.remote.model.SimpleUser
import com.google.gson.annotations.SerializedName

data class Comment(
    @SerializedName("comment_id")
    val id: Long,
    @SerializedName("comment_date")
    val date: String,
    @SerializedName("content")
    val content: String,
    @SerializedName("user")
    val user: SimpleUser,
)
