/*
 * Gson model that holds the profile photo URL read from the photo_url key.
 */
package com.torberex.entity.profile

import com.google.gson.annotations.SerializedName

data class ProfileImage(
    @SerializedName("photo_url") val photoUrl: String
)
