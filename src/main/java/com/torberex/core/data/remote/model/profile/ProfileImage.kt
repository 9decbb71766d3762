/*
 * Wraps one photo URL that Gson reads from the JSON key photo_url.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class ProfileImage(
    @SerializedName("photo_url")
    val photoUrl: String
)
