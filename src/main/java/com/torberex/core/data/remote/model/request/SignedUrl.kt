/*
 * Open Gson model holding a URL read from "signed_url".
 */
package com.torberex.core.data.remote.model.request

import com.google.gson.annotations.SerializedName

open class SignedUrl(
    @SerializedName("signed_url")
    val signedUrl: String
)
