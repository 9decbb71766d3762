/*
 * Minimal user record that is open for subclassing and Serializable. The China photo URL is read
 * from photo_cn_url, or from photo_cn when that key appears instead.
 */
package com.torberex.core.data.remote.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

open class SimpleUser(
    @SerializedName("user_id")
    val id: Long,
    @SerializedName("username")
    val name: String,
    @SerializedName("photo_url")
    val globalPhotoUrl: String,
    @SerializedName(value = "photo_cn_url", alternate = ["photo_cn"])
    val chinaPhotoUrl: String
) : Serializable
