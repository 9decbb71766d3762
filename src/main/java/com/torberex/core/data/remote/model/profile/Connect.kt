/*
 * Gson-mapped link states for the twitter and email accounts.
 */
package com.torberex.core.data.remote.model.profile

import com.google.gson.annotations.SerializedName

data class Connect(
    @SerializedName("twitter") val twitter: String,
    @SerializedName("email") val email: String
) {
    /**
     * Counts as connected only when the string is "Y", ignoring case; any other value reads as not
     * connected.
     */
    fun isEmailConnected() = email.equals("Y", true)

    fun isTwitterConnected() = twitter.equals("Y", true)
}
